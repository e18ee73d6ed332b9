/*
 * Menu that hand-draws six profession cards in a two-column, three-row grid plus two action
 * buttons, and handles clicks by hit-testing the same rectangles. m_6375_ and m_88315_ each
 * recompute that layout from the screen size, so any layout change must be made in both. Clicking
 * a card sends C2SChooseProfession with the enum name, then passes null to m_91152_. The left
 * action sends C2SRequestLeaderboard and the right one calls m_7379_. The card equal to
 * ClientProfessionState.profession gets a green border.
 */
package com.torletro.professions.client.screen;

import com.torletro.professions.client.ClientProfessionState;
import com.torletro.professions.client.ProfessionLang;
import com.torletro.professions.net.ProfessionsNet;
import com.torletro.professions.net.packet.C2SChooseProfession;
import com.torletro.professions.net.packet.C2SRequestLeaderboard;
import com.torletro.professions.profession.Profession;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Menú central para elegir oficio, abrir top y cerrar. */
public class ProfessionScreen extends Screen {

    // ---- Layout ----
    private static final int WIDTH   = 270;
    private static final int HEIGHT  = 205;
    private static final int CARD_W  = 120;
    private static final int CARD_H  = 22;
    private static final int ACTION_W = 90;
    private static final int ACTION_H = 22;

    /**
     * List order sets grid position: index i goes to row i / 2 and column i % 2, so LUMBERJACK is
     * top-left and FISHER bottom-right. NONE is absent, so it cannot be chosen here.
     */
    private static final List<Profession> LIST = List.of(
            Profession.LUMBERJACK,
            Profession.MINER,
            Profession.BLACKSMITH,
            Profession.HUNTER,
            Profession.FARMER,
            Profession.FISHER
    );

    public ProfessionScreen() {
        super(Component.m_237115_("screen.professions.menu.title"));
    }

    // ---- Iconos por oficio ----
    private static ItemStack iconFor(Profession p) {
        return switch (p) {
            case LUMBERJACK -> new ItemStack(Items.f_42386_);
            case MINER      -> new ItemStack(Items.f_42385_);
            case BLACKSMITH -> new ItemStack(Items.f_42146_);
            case HUNTER     -> new ItemStack(Items.f_42383_);
            case FARMER     -> new ItemStack(Items.f_42387_);
            case FISHER     -> new ItemStack(Items.f_42523_);
            default         -> ItemStack.f_41583_;
        };
    }

    // ---- Acciones ----
    private void choose(Profession p) {
        // Sends the constant's name(), for example "MINER". ClientProfessionState is not changed
        // here.
        ProfessionsNet.CHANNEL.sendToServer(new C2SChooseProfession(p.name()));
        Minecraft.m_91087_().m_91152_(null); // cerrar
    }
    private void clickTop() {
        ProfessionsNet.CHANNEL.sendToServer(new C2SRequestLeaderboard());
    }
    private void clickClose() {
        m_7379_();
    }

    @Override
    public boolean m_7043_() { return false; }

    // ---- Hit testing ----
    private static boolean inside(double mx, double my, int x, int y, int w, int h) {
        // Edges are inclusive, so a card 120 wide at x = 15 accepts mouse x from 15 through 135.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int left = (this.f_96543_ - WIDTH) / 2;
        int top  = (this.f_96544_ - HEIGHT) / 2;

        // Must match render: the cards start 48 px below the panel top.
        int cardsTop = top + 48;
        int x1 = left + 15;
        // The right column sits 15 px from the panel's right edge: 270 - 15 - 120 = 135 px in.
        int x2 = left + WIDTH - 15 - CARD_W;

        for (int i = 0; i < LIST.size(); i++) {
            Profession p = LIST.get(i);
            int row = i / 2;
            int col = i % 2;
            int x = (col == 0) ? x1 : x2;
            // Rows are 32 px apart with 22-px cards, leaving 10-px gaps. Index 5 is in row 2, at y
            // = cardsTop + 64.
            int y = cardsTop + row * 32;

            // The first hit wins and consumes the click, whichever mouse button was pressed.
            if (inside(mouseX, mouseY, x, y, CARD_W, CARD_H)) {
                choose(p);
                return true;
            }
        }

        // The action row is 34 px above the panel bottom. The right button starts 270 - 25 - 90 =
        // 155 px in.
        int actionsY = top + HEIGHT - 34;
        int topX     = left + 25;
        int closeX   = left + WIDTH - 25 - ACTION_W;

        if (inside(mouseX, mouseY, topX, actionsY, ACTION_W, ACTION_H)) {
            clickTop();
            return true;
        }
        if (inside(mouseX, mouseY, closeX, actionsY, ACTION_W, ACTION_H)) {
            clickClose();
            return true;
        }

        // Clicks outside every card and action fall through to the base Screen.
        return super.m_6375_(mouseX, mouseY, button);
    }

    // ---- Render ----
    private void drawCard(GuiGraphics g, int x, int y, int w, int h, boolean hovered, boolean selected) {
        // Hover changes the fill. The border takes selected green over the hover colour.
        int bg = hovered ? 0xFF1B2A3A : 0xFF141C26;
        g.m_280509_(x, y, x + w, y + h, bg);
        int border = selected ? 0xFF2EE66B : (hovered ? 0xFF4A6078 : 0xFF2A3440);
        g.m_280656_(x, x + w, y, border);
        g.m_280656_(x, x + w, y + h, border);
        g.m_280315_(x, y, y + h, border);
        g.m_280315_(x + w, y, y + h, border);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(g);

        int left = (this.f_96543_ - WIDTH) / 2;
        int top  = (this.f_96544_ - HEIGHT) / 2;

        // marco + fondo
        g.m_280509_(left, top, left + WIDTH, top + HEIGHT, 0xCC0B0F14);
        g.m_280656_(left, left + WIDTH, top, 0xFF2A3440);
        g.m_280656_(left, left + WIDTH, top + HEIGHT, 0xFF2A3440);
        g.m_280315_(left, top, top + HEIGHT, 0xFF2A3440);
        g.m_280315_(left + WIDTH, top, top + HEIGHT, 0xFF2A3440);
        g.m_280509_(left + 1, top + 1, left + WIDTH - 1, top + 18, 0x331B2A3A);

        // título
        Component title = Component.m_237115_("screen.professions.menu.header");
        int titleX = left + (WIDTH / 2) - (f_96547_.m_92852_(title) / 2);
        g.m_280614_(f_96547_, title, titleX, top + 6, 0xFFFFFF, true);

        // subtítulo
        Component sub = Component.m_237115_("screen.professions.menu.subtitle");
        int subX = left + (WIDTH / 2) - (f_96547_.m_92852_(sub) / 2);
        g.m_280614_(f_96547_, sub, subX, top + 26, 0xB9C2CF, false);

        // tarjetas (2 columnas)
        int cardsTop = top + 48;
        int x1 = left + 15;
        int x2 = left + WIDTH - 15 - CARD_W;

        // Compared by identity with each listed profession, so NONE or null selects no card.
        Profession current = ClientProfessionState.profession;
        for (int i = 0; i < LIST.size(); i++) {
            Profession p = LIST.get(i);
            int row = i / 2;
            int col = i % 2;
            int x = (col == 0) ? x1 : x2;
            int y = cardsTop + row * 32;

            boolean hovered = inside(mouseX, mouseY, x, y, CARD_W, CARD_H);
            boolean selected = (current != null && current == p);
            drawCard(g, x, y, CARD_W, CARD_H, hovered, selected);

            ItemStack icon = iconFor(p);
            int iconX = x + 6;
            int iconY = y + 3;
            // The icon sits at 6,3 inside the card, and the name starts 22 px further right, past
            // it.
            if (!icon.m_41619_()) g.m_280480_(icon, iconX, iconY);

            Component name = ProfessionLang.name(p);
            int textX = x + 6 + 22;
            int textY = y + 7;
            int color = selected ? 0xFFB7FFCC : 0xFFDDE6F2;
            g.m_280614_(f_96547_, name, textX, textY, color, false);
        }

        // botones
        int actionsY = top + HEIGHT - 34;
        int topX     = left + 25;
        int closeX   = left + WIDTH - 25 - ACTION_W;

        boolean hovTop = inside(mouseX, mouseY, topX, actionsY, ACTION_W, ACTION_H);
        boolean hovClose = inside(mouseX, mouseY, closeX, actionsY, ACTION_W, ACTION_H);

        drawCard(g, topX, actionsY, ACTION_W, ACTION_H, hovTop, false);
        drawCard(g, closeX, actionsY, ACTION_W, ACTION_H, hovClose, false);

        Component topTxt   = Component.m_237115_("screen.professions.menu.top");
        Component closeTxt = Component.m_237115_("screen.professions.menu.close");

        int topTxtX   = topX   + (ACTION_W / 2) - (f_96547_.m_92852_(topTxt) / 2);
        int closeTxtX = closeX + (ACTION_W / 2) - (f_96547_.m_92852_(closeTxt) / 2);

        g.m_280614_(f_96547_, topTxt, topTxtX, actionsY + 7, 0xFFDDE6F2, false);
        g.m_280614_(f_96547_, closeTxt, closeTxtX, actionsY + 7, 0xFFDDE6F2, false);

        super.m_88315_(g, mouseX, mouseY, partialTicks);
    }
}
