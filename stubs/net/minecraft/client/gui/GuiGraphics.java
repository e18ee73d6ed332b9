// Stand-in for Minecraft's GuiGraphics (the real one is not served here): draws nothing, records each call in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Records each call as a line of text, and the Component overload keeps only the plain string,
 * where the game draws styled text; these drawString methods return nothing, unlike the game's,
 * which return an int.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + "," + x2 + "," + y2 + " " + Integer.toHexString(color));
    }

    public void m_280656_(int x1, int x2, int y, int color) {
        drawn.add("hline " + x1 + "," + x2 + "," + y + " " + Integer.toHexString(color));
    }

    public void m_280315_(int x, int y1, int y2, int color) {
        drawn.add("vline " + x + "," + y1 + "," + y2 + " " + Integer.toHexString(color));
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    /** The texts drawn, in order. */
    public List<String> texts() {
        return drawn.stream().filter(d -> d.startsWith("text ")).map(d -> d.substring(5)).toList();
    }
}
