/*
 * Builds a leaderboard of at most ten online players for whoever asks. The request carries no
 * data, so encode writes nothing and decode makes an empty message. handle reads each player's
 * profession, level and xp from ProfessionData, sorts the rows and sends an S2CLeaderboardData
 * back to the requester.
 */
package com.torletro.professions.net.packet;

import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.profession.Profession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class C2SRequestLeaderboard {
    public static void encode(C2SRequestLeaderboard msg, FriendlyByteBuf buf) { }
    public static C2SRequestLeaderboard decode(FriendlyByteBuf buf) { return new C2SRequestLeaderboard(); }

    public static void handle(C2SRequestLeaderboard msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer requester = ctx.get().getSender();
            if (requester == null) return;

            List<S2CLeaderboardData.Entry> entries = new ArrayList<>();

            // Each player in the list reached through the requester gets one entry, stored under
            // its profile name and the profession's enum name.
            for (ServerPlayer p : requester.f_8924_.m_6846_().m_11314_()) {
                Profession prof = ProfessionData.getProfession(p);
                int lvl = ProfessionData.getLevel(p);
                int xp = ProfessionData.getXp(p);
                entries.add(new S2CLeaderboardData.Entry(p.m_36316_().getName(), prof.name(), lvl, xp));
            }

            // Highest level first, ties broken by highest xp
            entries.sort(Comparator.comparingInt((S2CLeaderboardData.Entry e) -> e.level)
                    .thenComparingInt(e -> e.xp).reversed());

            // Keeps only the first ten after sorting. For example, with 14 players online, entries
            // 0 to 9 are sent. subList is a view on the sorted list.
            if (entries.size() > 10) {
                entries = entries.subList(0, 10);
            }

            // The PLAYER distributor sends the reply only to the requester.
            ProfessionsNet.CHANNEL.send(PacketDistributor.PLAYER.with(() -> requester), new S2CLeaderboardData(entries));
        });
        ctx.get().setPacketHandled(true);
    }
}
