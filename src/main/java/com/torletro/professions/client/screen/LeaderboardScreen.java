/*
 * Lists the leaderboard entries given at construction as numbered lines inside a centred 270x210
 * panel. The refresh button sends C2SRequestLeaderboard, and the back button calls m_7379_. Layout
 * is recomputed from the screen size both in m_7856_ and on every render.
 */
package com.torletro.professions.client.screen;

import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.net.packet.C2SRequestLeaderboard;
import com.torletro.professions.net.packet.S2CLeaderboardData;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Pantalla con el Top de jugadores conectados (scoreboard profesional). */
public class LeaderboardScreen extends Screen {

    private static final int WIDTH = 270;
    private static final int HEIGHT = 210;
    private static final int PADDING = 16;
    private static final int HEADER_H = 36;
    private static final int BTN_H = 20;

    /**
     * Stored as passed and read on each frame. An empty list draws no lines.
     */
    private final List<S2CLeaderboardData.Entry> entries;

    public LeaderboardScreen(List<S2CLeaderboardData.Entry> entries) {
        super(Component.m_237115_("screen.professions.leaderboard.title"));
        this.entries = entries;
    }

    @Override
    protected void m_7856_() {
        int left = (this.f_96543_ - WIDTH) / 2;
        int top = (this.f_96544_ - HEIGHT) / 2;
        // Both buttons share this row: top + 210 - 16 - 20 = top + 174.
        int bottomY = top + HEIGHT - PADDING - BTN_H;

        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("screen.professions.leaderboard.refresh"),
                        b -> ProfessionsNet.CHANNEL.sendToServer(new C2SRequestLeaderboard()))
                .m_252987_(left + PADDING, bottomY, 90, BTN_H)
                .m_253136_());

        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("screen.professions.leaderboard.back"),
                        b -> m_7379_())
                .m_252987_(left + WIDTH - PADDING - 90, bottomY, 90, BTN_H)
                .m_253136_());
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(g);

        int left = (this.f_96543_ - WIDTH) / 2;
        int top = (this.f_96544_ - HEIGHT) / 2;

        // panel
        g.m_280509_(left - 2, top - 2, left + WIDTH + 2, top + HEIGHT + 2, 0x66000000);
        g.m_280509_(left, top, left + WIDTH, top + HEIGHT, 0xCC0B0F14);
        g.m_280656_(left, left + WIDTH, top, 0xFF2A3440);
        g.m_280656_(left, left + WIDTH, top + HEIGHT, 0xFF2A3440);
        g.m_280315_(left, top, top + HEIGHT, 0xFF2A3440);
        g.m_280315_(left + WIDTH, top, top + HEIGHT, 0xFF2A3440);
        g.m_280509_(left + 1, top + 1, left + WIDTH - 1, top + HEADER_H, 0x331B2A3A);

        // título
        Component title = Component.m_237115_("screen.professions.leaderboard.online_title");
        int titleW = f_96547_.m_92852_(title);
        g.m_280614_(f_96547_, title, left + (WIDTH - titleW) / 2, top + 10, 0xFFFFFF, true);

        // bloque de lista (fondo)
        int listTop = top + HEADER_H + 8;
        // The list ends 10 px above the button row so its lines stay clear of the buttons.
        int listBottom = top + HEIGHT - PADDING - BTN_H - 10;
        g.m_280509_(left + PADDING, listTop - 4, left + WIDTH - PADDING, listBottom + 4, 0x22000000);

        int y = listTop;
        // The list spans 210 - 44 - 46 = 120 px at 12 px per line, so at most 10 entries show and
        // the rest are not drawn.
        int maxLines = (listBottom - listTop) / 12;

        for (int i = 0; i < entries.size() && i < maxLines; i++) {
            var e = entries.get(i);
            // A null name or profession is shown as "?".
            String prof = (e.profession == null) ? "?" : e.profession;
            String name = (e.name == null) ? "?" : e.name;
            String line = (i + 1) + ". " + name + " - " + prof + " Lv." + e.level;
            g.m_280056_(f_96547_, line, left + PADDING + 4, y, 0xDDE6F2, true);
            y += 12;
        }

        // Called last so the buttons draw over the panel.
        super.m_88315_(g, mouseX, mouseY, partialTicks);
    }
}
