/*
 * Client-only listener on the MOD event bus. It registers the shared OPEN_MENU mapping and adds
 * ProfessionHudOverlay.HUD under the id "professions_hud", drawn above all other overlays.
 */
package com.torletro.professions.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * MOD bus: register key mappings + HUD overlays on the correct event.
 */
@Mod.EventBusSubscriber(
        modid = "professions",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent e) {
        // This must be the same object that ClientInit.onKey checks, so both refer to one mapping.
        e.register(ClientInit.OPEN_MENU);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent e) {
        // Prints to standard output each time overlay registration runs.
        System.out.println("[Professions] RegisterGuiOverlaysEvent fired!");
        e.registerAboveAll("professions_hud", ProfessionHudOverlay.HUD);
    }
}
