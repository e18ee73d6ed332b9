/*
 * Carries leaderboard rows from server to client and opens LeaderboardScreen with them. encode
 * writes a count followed by each Entry's name, profession, level and xp. decode reads the count
 * and then that many entries in the same order, so the field order must match on both sides. The
 * rows keep the order the server sorted them in.
 */
package com.torletro.professions.net.packet;

import com.torletro.professions.client.screen.LeaderboardScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CLeaderboardData {
    /**
     * The constructor stores the list it is given, and handle passes this same list to the screen.
     */
    public final List<Entry> entries;

    /**
     * One leaderboard row: player name, profession enum name, level and xp.
     */
    public static class Entry {
        public final String name;
        public final String profession;
        public final int level;
        public final int xp;

        public Entry(String name, String profession, int level, int xp) {
            this.name = name;
            this.profession = profession;
            this.level = level;
            this.xp = xp;
        }
    }

    public S2CLeaderboardData(List<Entry> entries) {
        this.entries = entries;
    }

    public static void encode(S2CLeaderboardData msg, FriendlyByteBuf buf) {
        // The count prefix tells decode how many rows follow; an empty list is sent as just 0.
        buf.writeInt(msg.entries.size());
        for (Entry e : msg.entries) {
            buf.m_130070_(e.name);
            buf.m_130070_(e.profession);
            buf.writeInt(e.level);
            buf.writeInt(e.xp);
        }
    }

    public static S2CLeaderboardData decode(FriendlyByteBuf buf) {
        // n is taken from the buffer as is; a zero or negative count gives an empty list.
        int n = buf.readInt();
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Java evaluates arguments left to right, so the reads follow encode's order: name
            // (limit 64), profession (limit 32), level, xp.
            list.add(new Entry(buf.m_130136_(64), buf.m_130136_(32), buf.readInt(), buf.readInt()));
        }
        return new S2CLeaderboardData(list);
    }

    public static void handle(S2CLeaderboardData msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // Without a local player no screen is opened.
            if (mc.f_91074_ == null) return;
            mc.m_91152_(new LeaderboardScreen(msg.entries));
        });
        ctx.get().setPacketHandled(true);
    }
}
