/*
 * Sends each server player's profession state to their client on login, so client-side code has
 * the current values from the start.
 */
package com.torletro.professions.xp;

import com.torletro.professions.net.ProfessionsNet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LoginSyncEvents {

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ProfessionsNet.syncPlayer(player);
        }
    }
}
