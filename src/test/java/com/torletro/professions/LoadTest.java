/*
 * Loads the mod by constructing a host, then checks what loading registered. It expects four
 * common config sections in order, the network channel's name and its five packet types, one key
 * mapping bound to J, and one HUD overlay. The test plays nothing; it only reads the registries
 * that the host and the Forge classes hold afterwards.
 */
package com.torletro.professions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torletro.professions.client.ClientInit;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.net.packet.C2SChooseProfession;
import com.torletro.professions.net.packet.C2SRequestLeaderboard;
import com.torletro.professions.net.packet.S2CAddXpFeedback;
import com.torletro.professions.net.packet.S2CLeaderboardData;
import com.torletro.professions.net.packet.S2CProfessionSync;
import host.GameHost;
import java.util.List;
import java.util.Set;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {

    @Test
    void loadingRegistersConfigChannelKeyMappingAndOverlay() {
        new GameHost();

        // Each config value's path is cut at its first dot, so only the section name remains.
        // distinct() keeps the first-seen order, so the expected list also fixes the order of the
        // sections.
        List<String> sections = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).values.stream()
                .map(v -> v.path.substring(0, v.path.indexOf('.'))).distinct().toList();
        assertEquals(List.of("salary", "leveling", "xp_values", "bonuses"), sections);

        assertEquals("professions:main", ProfessionsNet.CHANNEL.name.toString());
        assertEquals(List.of(C2SChooseProfession.class, C2SRequestLeaderboard.class, S2CAddXpFeedback.class,
                        S2CProfessionSync.class, S2CLeaderboardData.class),
                ProfessionsNet.CHANNEL.messages.values().stream().map(m -> m.type).toList());

        // KEY_MAPPINGS is filled from the one RegisterKeyMappingsEvent the host posts, so a
        // one-element list means the menu key is the only mapping the mod adds.
        assertEquals(List.of(ClientInit.OPEN_MENU), GameHost.KEY_MAPPINGS);
        assertEquals(GLFW.GLFW_KEY_J, ClientInit.OPEN_MENU.key);
        assertEquals(Set.of("professions_hud"), GameHost.OVERLAYS.keySet());
    }
}
