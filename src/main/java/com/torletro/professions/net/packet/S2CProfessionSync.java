/*
 * Mirrors the server's profession state on the client. The message carries the profession name,
 * the level and two xp figures, and handle stores them in ClientProfessionState. encode and decode
 * use the same field order.
 */
package com.torletro.professions.net.packet;

import com.torletro.professions.client.ClientProfessionState;
import com.torletro.professions.profession.Profession;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CProfessionSync {
    public final String professionName;
    public final int level;
    public final int xpInto;
    public final int xpNext;

    public S2CProfessionSync(String professionName, int level, int xpInto, int xpNext) {
        this.professionName = professionName;
        this.level = level;
        this.xpInto = xpInto;
        this.xpNext = xpNext;
    }

    public static void encode(S2CProfessionSync msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.professionName);
        buf.writeInt(msg.level);
        buf.writeInt(msg.xpInto);
        buf.writeInt(msg.xpNext);
    }

    public static S2CProfessionSync decode(FriendlyByteBuf buf) {
        // Arguments are read left to right, matching encode: the name with a limit of 64, then the
        // three ints.
        return new S2CProfessionSync(buf.m_130136_(64), buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(S2CProfessionSync msg, Supplier<NetworkEvent.Context> ctx) {
        // The update is scheduled twice: enqueueWork queues the task, and that task hands the
        // actual state change to Minecraft.execute.
        ctx.get().enqueueWork(() -> Minecraft.m_91087_().execute(() -> {
            // The name is turned back into a Profession with the same Profession.fromString lookup
            // the server uses for choices.
            Profession p = Profession.fromString(msg.professionName);
            ClientProfessionState.set(p, msg.level, msg.xpInto, msg.xpNext);
        }));
        ctx.get().setPacketHandled(true);
    }
}
