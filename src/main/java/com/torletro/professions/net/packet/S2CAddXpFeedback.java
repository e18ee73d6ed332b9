/*
 * Shows xp-gain feedback on the client. The server sends an amount and a reason. handle displays
 * the amount to the local player with the xp_gained text in aqua and plays a quiet sound at the
 * player's position. The reason is sent over the network but handle never reads it.
 */
package com.torletro.professions.net.packet;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class S2CAddXpFeedback {
    public final int amount;
    public final String reason;

    public S2CAddXpFeedback(int amount, String reason) {
        this.amount = amount;
        this.reason = reason;
    }

    public static void encode(S2CAddXpFeedback msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.amount);
        buf.m_130070_(msg.reason);
    }

    public static S2CAddXpFeedback decode(FriendlyByteBuf buf) {
        // Fields are read in the order encode wrote them: the int amount first, then the reason
        // string with a limit of 32.
        return new S2CAddXpFeedback(buf.readInt(), buf.m_130136_(32));
    }

    public static void handle(S2CAddXpFeedback msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // Without a local player there is nothing to show the message on, so both the text and
            // the sound are skipped.
            if (mc.f_91074_ == null) return;

            mc.f_91074_.m_5661_(
                    Component.m_237110_("message.professions.xp_gained", msg.amount).m_130940_(ChatFormatting.AQUA),
                    true
            );

            // super subtle sound
            mc.f_91074_.m_9236_().m_7785_(
                    mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                    SoundEvents.f_11871_, SoundSource.PLAYERS,
                    0.25f, 1.3f, false
            );
        });
        // Marks the message handled at once; the display happens later in the queued task.
        ctx.get().setPacketHandled(true);
    }
}
