/*
 * Drives the mod's client side through the host the way a player would: a key press opens the
 * menu, clicks choose a profession or open the leaderboard, and each frame draws the screen and
 * the HUD. Server-side state is set through ProfessionData and Players.reach.
 * ProfessionsNet.syncPlayer or a login then copies that state into the static
 * ClientProfessionState, which is what the HUD and the tier checks read. Each test gets a new
 * host, so config values return to their defaults, but ClientProfessionState is static and carries
 * over unless a test sets it.
 */
package com.torletro.professions.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torletro.professions.Players;
import com.torletro.professions.client.screen.LeaderboardScreen;
import com.torletro.professions.client.screen.ProfessionScreen;
import com.torletro.professions.data.ProfessionData;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.net.packet.C2SChooseProfession;
import com.torletro.professions.net.packet.S2CLeaderboardData;
import com.torletro.professions.profession.Profession;
import host.GameHost;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The menu, choosing, the HUD, the leaderboard and login sync, as a player drives them (window 427 x 240). */
class ClientJobsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own host, world and
     * player "Steve".
     */
    private final GameHost host = new GameHost();
    private final ServerPlayer player = host.player;

    @Test
    void pressingJOpensTheMenuWithSixCardsTopAndClose() {
        host.pressKey(GLFW.GLFW_KEY_J);

        assertInstanceOf(ProfessionScreen.class, host.client.screen);
        GuiGraphics g = host.frame();
        assertTrue(g.texts().containsAll(List.of("Lumberjack", "Miner", "Blacksmith", "Hunter", "Farmer", "Fisher", "Top", "Close")));
        assertEquals(List.of("item minecraft:iron_axe", "item minecraft:iron_pickaxe", "item minecraft:anvil",
                "item minecraft:iron_sword", "item minecraft:iron_hoe", "item minecraft:fishing_rod"),
                g.drawn.stream().filter(d -> d.startsWith("item ")).toList());
    }

    @Test
    void jWithNoPlayerInGameOpensNothing() {
        // Clearing the client's local player models being outside a world; the menu key must then
        // leave the screen null.
        host.client.f_91074_ = null;
        host.pressKey(GLFW.GLFW_KEY_J);
        assertNull(host.client.screen);
    }

    @Test
    void clickingACardStoresTheProfessionSyncsTellsAndCloses() {
        Players.reach(player, Profession.FARMER, 3);
        // A non-zero pay tick is set first so the test can show that choosing resets the salary
        // timer to 0.
        ProfessionData.setLastPayTick(player, 99L);

        host.pressKey(GLFW.GLFW_KEY_J);
        host.click(220, 70); // the Miner card, second in the first row

        assertEquals(Profession.MINER, ProfessionData.getProfession(player));
        assertEquals(0, ProfessionData.getXp(player));
        assertEquals(1, ProfessionData.getLevel(player));
        assertEquals(0L, ProfessionData.getLastPayTick(player));
        assertEquals(Profession.MINER, ClientProfessionState.profession);
        assertEquals(1, ClientProfessionState.level);
        // Only the last action-bar message is checked, because earlier awards from Players.reach
        // leave their own "+N XP" lines in the list.
        assertEquals("Your profession is now Miner.", player.actionBar.get(player.actionBar.size() - 1).getString());
        assertNull(host.client.screen);
    }

    @Test
    void aNameTheServerDoesNotKnowStoresNoProfession() {
        ProfessionData.setProfession(player, Profession.MINER);
        // The packet carries a raw name; Profession.fromString maps any unknown name to NONE, so
        // the earlier MINER is replaced rather than kept.
        ProfessionsNet.CHANNEL.sendToServer(new C2SChooseProfession("WIZARD"));
        assertEquals(Profession.NONE, ProfessionData.getProfession(player));
    }

    @Test
    void hudDrawsTheShortCardWithoutAProfessionAndTheFullCardWithOne() {
        host.login(player);
        // Without a profession the HUD draws three lines and no bar.
        assertEquals(List.of("Professions", "Working as: None", "Press J to choose"), host.frame().texts());

        ProfessionData.setProfession(player, Profession.FISHER);
        // 27 of the 54 XP that level 1 needs, so the player stays at level 1 and the bar is half
        // full.
        ProfessionData.addXpAndRecalc(player, 27, "test");
        ProfessionsNet.syncPlayer(player);

        GuiGraphics g = host.frame();
        assertEquals(List.of("Professions", "Working as: Fisher", "Level 1", "XP 27 / 54 (50%)"), g.texts());
        // The fill spans x 271 to 341, which is 70 pixels, half of the 140-pixel bar for 27/54.
        assertTrue(g.drawn.contains("fill 271,65,341,73 aaccaaff"), "half of the 140-pixel bar, tier-0 colour");
    }

    @Test
    void hudShowsTheTierFromLevelElevenOn() {
        // Each reach call starts the profession over, so the second call lands on level 11 and
        // does not add to level 10; levels 1 to 10 show no tier suffix.
        Players.reach(player, Profession.MINER, 10);
        ProfessionsNet.syncPlayer(player);
        assertTrue(host.frame().texts().contains("Level 10"));

        Players.reach(player, Profession.MINER, 11);
        ProfessionsNet.syncPlayer(player);
        assertTrue(host.frame().texts().contains("Level 11 (Tier 1)"));
    }

    @Test
    void topRanksOnlinePlayersRefreshAsksAgainAndBackCloses() {
        Players.reach(host.join("Alex"), Profession.MINER, 3);
        Players.reach(player, Profession.FISHER, 2);

        host.pressKey(GLFW.GLFW_KEY_J);
        host.click(110, 195); // Top
        assertInstanceOf(LeaderboardScreen.class, host.client.screen);
        // Rows are ordered by level, so Alex at level 3 ranks above Steve at level 2, with the
        // profession name in its stored upper-case form.
        assertTrue(host.frame().texts().containsAll(List.of("1. Alex - MINER Lv.3", "2. Steve - FISHER Lv.2")));

        Players.reach(player, Profession.FISHER, 4);
        // On the leaderboard screen this position is Refresh; it sends a new request, so Steve's
        // new level 4 puts him first.
        host.click(100, 195); // Refresh
        assertTrue(host.frame().texts().containsAll(List.of("1. Steve - FISHER Lv.4", "2. Alex - MINER Lv.3")));

        host.click(250, 195); // Back
        assertNull(host.client.screen);
    }

    @Test
    @SuppressWarnings("unchecked")
    void onlyTheTopTenComeBackTiesBrokenByXp() throws ReflectiveOperationException {
        for (int i = 0; i < 12; i++) {
            ServerPlayer p = host.join("P" + i);
            ProfessionData.setProfession(p, Profession.HUNTER);
            // 54 + i XP puts every player at level 2, because even P11's 65 XP is far below the
            // 112 needed for level 3. The order therefore depends only on XP, and the list is cut
            // at ten, which drops P1 and P0.
            ProfessionData.addXpAndRecalc(p, 54 + i, "test"); // all level 2, more XP for each
        }

        host.pressKey(GLFW.GLFW_KEY_J);
        host.click(110, 195);

        // entries is private in LeaderboardScreen, so it is read by reflection to check the exact
        // names instead of the drawn text.
        var field = LeaderboardScreen.class.getDeclaredField("entries");
        field.setAccessible(true);
        List<S2CLeaderboardData.Entry> entries = (List<S2CLeaderboardData.Entry>) field.get(host.client.screen);
        assertEquals(List.of("P11", "P10", "P9", "P8", "P7", "P6", "P5", "P4", "P3", "P2"), entries.stream().map(e -> e.name).toList());
    }

    @Test
    void loggingInSyncsTheStoredState() {
        // Resets the static client state so that only the login sync can fill it.
        ClientProfessionState.set(Profession.NONE, 0, 0, 0);
        Players.reach(player, Profession.HUNTER, 2);
        ProfessionData.addXpAndRecalc(player, 5, "test");

        host.login(player);

        assertEquals(Profession.HUNTER, ClientProfessionState.profession);
        assertEquals(2, ClientProfessionState.level);
        assertEquals(5, ClientProfessionState.xpInto);
        // 54 XP reaches level 2 and the extra 5 stays inside it: xpInto is 5 and xpNext is 58, the
        // cost of level 2.
        assertEquals(58, ClientProfessionState.xpNext);
    }
}
