// Stand-in for Minecraft's Screen (the real one is not served here).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Keeps only buttons, in one list that both rendering and clicks use.
 */
public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    public final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
    }

    /** init(minecraft, width, height): sizes the screen, clears its widgets and runs init(). */
    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.f_91062_;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button b : widgets) b.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button b : widgets) {
            if (b.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public void m_280273_(GuiGraphics g) {
        // One flat fill in a single colour. The game shades a gradient over the world, or draws a
        // dirt background when no world is loaded.
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }
}
