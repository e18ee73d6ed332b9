/*
 * Handles a client's profession choice on the server. The client sends only a profession name, and
 * decode rebuilds the message from it. handle then sets the sender's profession, pushes the new
 * state back through ProfessionsNet.syncPlayer and shows a confirmation. encode and decode must
 * stay in step, since the name is the message's only field.
 */
package com.torletro.professions.net.packet;

import com.torletro.professions.client.ProfessionLang;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.profession.Profession;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SChooseProfession {
    private final String professionName;

    public C2SChooseProfession(String professionName) {
        this.professionName = professionName;
    }

    public static void encode(C2SChooseProfession msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.professionName);
    }

    public static C2SChooseProfession decode(FriendlyByteBuf buf) {
        return new C2SChooseProfession(buf.m_130136_(64));
    }

    public static void handle(C2SChooseProfession msg, Supplier<NetworkEvent.Context> ctx) {
        // The body runs later as a queued task, while setPacketHandled below runs at once, so the
        // message is marked handled before the profession changes.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending server player there is nobody to update, so the message is dropped.
            if (player == null) return;

            // The name arrives from the client unchecked. What is stored for an unknown name
            // depends on Profession.fromString.
            Profession p = Profession.fromString(msg.professionName);
            ProfessionData.setProfession(player, p);

            // The sync comes after setProfession so the client receives the new profession, not
            // the old one.
            ProfessionsNet.syncPlayer(player);

            Component professionNameStyled = ProfessionLang.name(p).m_6881_().m_130940_(ChatFormatting.YELLOW);
            Component text = Component.m_237110_("message.professions.chosen", professionNameStyled)
                    .m_6881_().m_130940_(ChatFormatting.GREEN);

            player.m_5661_(text, true);
        });
        ctx.get().setPacketHandled(true);
    }
}
