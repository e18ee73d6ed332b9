/*
 * Client-only listener on the Forge event bus. On each key input event it checks OPEN_MENU with
 * m_90859_ and stops unless that call returns true. When f_91074_ is also non-null, it passes a
 * new ProfessionScreen to m_91152_.
 */
package com.torletro.professions.client;

import com.torletro.professions.client.screen.ProfessionScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Client-only key handling.
 * Key to open menu: "J"
 */
@Mod.EventBusSubscriber(
        modid = "professions",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class ClientInit {

    /**
     * The default binding is GLFW J. ClientModEvents.registerKeys registers this same instance,
     * and onKey reads it.
     */
    public static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.professions.open_menu",
            GLFW.GLFW_KEY_J,
            "key.categories.professions"
    );

    @SubscribeEvent
    public static void onKey(InputEvent.Key e) {
        if (!OPEN_MENU.m_90859_()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        mc.m_91152_(new ProfessionScreen());
    }

}
