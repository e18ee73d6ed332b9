// Stand-in for Minecraft's Font (the real one is not served here): a fixed width per character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92852_(Component text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
