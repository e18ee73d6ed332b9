/*
 * Draws a card 8 px from the top-right corner, built from ClientProfessionState, and skips drawing
 * while f_91074_ is null. With no profession it shows three lines: the title, the NONE profession
 * name and the open-menu key. Otherwise it shows the title, the profession, the level (with a tier
 * from Leveling.getTier when positive) and an XP line over a bar tinted by tier. Both branches
 * size the panel to their widest content, draw it with drawPanel, then lay out text from the top
 * down.
 */
package com.torletro.professions.client;

import com.torletro.professions.data.Leveling;
import com.torletro.professions.profession.Profession;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class ProfessionHudOverlay {

    public static final IGuiOverlay HUD = (ForgeGui gui, GuiGraphics g, float partialTick, int screenWidth, int screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        int padding = 8;
        int lineH = 10;
        int gap = 2;
        int gapBig = 4;

        Profession prof = ClientProfessionState.profession;

        // ---------- Sin profesión: tarjeta simple ----------
        if (prof == null || prof == Profession.NONE) {
            Component title = Component.m_237115_("hud.professions.title");
            Component l1 = Component.m_237110_("hud.professions.working", Component.m_237115_("profession.professions.none"));
            Component l2 = Component.m_237110_("hud.professions.open_key", ClientInit.OPEN_MENU.m_90863_());

            // The width is the widest line plus padding on both sides; a widest line of 100 px
            // gives w = 116.
            int w = max(mc.f_91062_.m_92852_(title), mc.f_91062_.m_92852_(l1), mc.f_91062_.m_92852_(l2)) + padding * 2;
            // Three 10-px lines with 2-px gaps between them: 16 + 36 - 2 = 50 px tall.
            int h = padding * 2 + (lineH + gap) * 3 - gap;
            int x = screenWidth - w - 8;
            int y = 8;

            drawPanel(g, x, y, w, h);

            int ty = y + padding;
            int titleX = x + (w / 2) - (mc.f_91062_.m_92852_(title) / 2);
            g.m_280614_(mc.f_91062_, title, titleX, ty, 0xFFFFFF, true);
            ty += lineH + gap;
            g.m_280614_(mc.f_91062_, l1, x + padding, ty, 0xDDE6F2, true);
            ty += lineH + gap;
            g.m_280614_(mc.f_91062_, l2, x + padding, ty, 0xB9C2CF, true);
            return;
        }

        // ---------- Con profesión: tarjeta tipo “oficio” ----------
        int lvl = ClientProfessionState.level;
        int xpInto = ClientProfessionState.xpInto;
        // Clamping to at least 1 keeps the division below defined when xpNext is 0 or negative.
        int xpNext = Math.max(1, ClientProfessionState.xpNext); // evitar división por 0
        int tier = Leveling.getTier(lvl);

        // Barra XP
        int barW = 140;
        int barH = 8;
        // Capped at 1 so surplus XP cannot overdraw the bar. For example, 45 of 60 gives 0.75,
        // shown as 75 and filling 105 of 140 px.
        float pct = Math.min(1.0f, (float) xpInto / xpNext);
        int percent = (int) Math.floor(pct * 100.0f);

        Component title = Component.m_237115_("hud.professions.title");
        Component l1 = Component.m_237110_("hud.professions.working", ProfessionLang.name(prof));
        Component l2 = (tier > 0)
                ? Component.m_237110_("hud.professions.level_tier", lvl, tier)
                : Component.m_237110_("hud.professions.level", lvl);
        Component xpText = Component.m_237110_("hud.professions.xp", xpInto, xpNext, percent);

        // Including barW keeps the card at least 140 + 16 = 156 px wide, so the bar always fits.
        int w = max(mc.f_91062_.m_92852_(title), mc.f_91062_.m_92852_(l1), mc.f_91062_.m_92852_(l2), mc.f_91062_.m_92852_(xpText), barW) + padding * 2;
        // 16 + 12 + 12 + 10 + 4 + 11 + 8 = 73 px in total. The 9 + 2 reserves room for the XP
        // text, which is drawn 9 px above the bar.
        int h = padding * 2
                + lineH + gap   // título
                + lineH + gap   // trabajando en
                + lineH         // nivel
                + gapBig        // gap antes de XP
                + 9 + 2         // texto XP
                + barH;         // barra
        int x = screenWidth - w - 8;
        int y = 8;

        drawPanel(g, x, y, w, h);

        int ty = y + padding;
        int titleX = x + (w / 2) - (mc.f_91062_.m_92852_(title) / 2);
        g.m_280614_(mc.f_91062_, title, titleX, ty, 0xFFFFFF, true);
        ty += lineH + gap;
        g.m_280614_(mc.f_91062_, l1, x + padding, ty, 0xDDE6F2, true);
        ty += lineH + gap;
        g.m_280614_(mc.f_91062_, l2, x + padding, ty, 0xB9C2CF, true);

        // Barra XP con texto centrado encima
        int bx = x + padding;
        // The bar is anchored to the bottom edge, so its top sits padding plus barH above the
        // panel's bottom.
        int by = y + h - padding - barH;
        // The XP text is centred over the bar's width, not the panel's width.
        int xpTextX = bx + (barW / 2) - (mc.f_91062_.m_92852_(xpText) / 2);
        g.m_280614_(mc.f_91062_, xpText, xpTextX, by - 9, 0xFFFFFF, true);

        // The dark track is drawn first and the fill over it, so the unfilled part stays visible.
        g.m_280509_(bx, by, bx + barW, by + barH, 0xAA000000);

        int fillColor;
        // Tier 3 and above share the gold fill. Tier 0 or below falls through to violet.
        if (tier >= 3) fillColor = 0xAAFFD54A;   // dorado
        else if (tier == 2) fillColor = 0xAA66CCFF; // azul
        else if (tier == 1) fillColor = 0xAA77DD77; // verde
        else fillColor = 0xAACCAAFF;            // violeta
        int filled = (int) (barW * pct);
        g.m_280509_(bx, by, bx + filled, by + barH, fillColor);
    };

    /**
     * Starts at 0, so empty or all-negative input returns 0.
     */
    private static int max(int... v) {
        int m = 0;
        for (int x : v) m = Math.max(m, x);
        return m;
    }

    private static void drawPanel(GuiGraphics g, int x, int y, int w, int h) {
        // Draws a translucent margin 2 px wider on each side, then the body, four edge lines and a
        // 12-px tinted strip behind the title.
        g.m_280509_(x - 2, y - 2, x + w + 2, y + h + 2, 0x55000000);
        g.m_280509_(x, y, x + w, y + h, 0xCC0B0F14);
        g.m_280656_(x, x + w, y, 0xFF2A3440);
        g.m_280656_(x, x + w, y + h, 0xFF2A3440);
        g.m_280315_(x, y, y + h, 0xFF2A3440);
        g.m_280315_(x + w, y, y + h, 0xFF2A3440);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + 13, 0x331B2A3A);
    }
}
