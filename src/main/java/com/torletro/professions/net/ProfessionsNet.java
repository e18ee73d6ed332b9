/*
 * Sets up the mod's network channel and registers two client-to-server and three server-to-client
 * messages, each handled on the main thread. Message ids come from the id counter in registration
 * order, so client and server must register the same classes in the same order. syncPlayer gathers
 * a player's profession and progress from ProfessionData and sends it to that player alone.
 */
package com.torletro.professions.net;

import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.net.packet.C2SChooseProfession;
import com.torletro.professions.net.packet.C2SRequestLeaderboard;
import com.torletro.professions.net.packet.S2CAddXpFeedback;
import com.torletro.professions.net.packet.S2CLeaderboardData;
import com.torletro.professions.net.packet.S2CProfessionSync;
import com.torletro.professions.profession.Profession;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ProfessionsNet {

    /**
     * Both acceptance checks require the other side to report exactly this string, so a peer with
     * a different value is rejected.
     */
    private static final String PROTOCOL = "2";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("professions", "main"),
            () -> PROTOCOL,
            v -> PROTOCOL.equals(v),
            v -> PROTOCOL.equals(v)
    );

    /**
     * Incremented once per registration, giving ids 0 to 4 in the order below.
     */
    private static int id = 0;

    public static void init() {
        // C2S
        CHANNEL.messageBuilder(C2SChooseProfession.class, id++)
                .encoder(C2SChooseProfession::encode)
                .decoder(C2SChooseProfession::decode)
                .consumerMainThread(C2SChooseProfession::handle)
                .add();

        CHANNEL.messageBuilder(C2SRequestLeaderboard.class, id++)
                .encoder(C2SRequestLeaderboard::encode)
                .decoder(C2SRequestLeaderboard::decode)
                .consumerMainThread(C2SRequestLeaderboard::handle)
                .add();

        // S2C
        CHANNEL.messageBuilder(S2CAddXpFeedback.class, id++)
                .encoder(S2CAddXpFeedback::encode)
                .decoder(S2CAddXpFeedback::decode)
                .consumerMainThread(S2CAddXpFeedback::handle)
                .add();

        CHANNEL.messageBuilder(S2CProfessionSync.class, id++)
                .encoder(S2CProfessionSync::encode)
                .decoder(S2CProfessionSync::decode)
                .consumerMainThread(S2CProfessionSync::handle)
                .add();

        CHANNEL.messageBuilder(S2CLeaderboardData.class, id++)
                .encoder(S2CLeaderboardData::encode)
                .decoder(S2CLeaderboardData::decode)
                .consumerMainThread(S2CLeaderboardData::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(ServerPlayer player, MSG message) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void syncPlayer(ServerPlayer player) {
        Profession p = ProfessionData.getProfession(player);
        // The level comes from the stored value, while the two progress numbers are derived from
        // the XP total.
        int lvl = ProfessionData.getLevel(player);
        int xpInto = ProfessionData.getXpIntoLevel(player);
        int xpNext = ProfessionData.getXpForNext(player);
        // The profession is sent as its enum name string.
        sendToPlayer(player, new S2CProfessionSync(p.name(), lvl, xpInto, xpNext));
    }
}
