// Stand-in for Minecraft's KeyMapping (the real one is not served here).
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    public final String name;
    public final int key;
    public final String category;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** A press of the bound key. */
    public void click() {
        clickCount++;
    }

    /** consumeClick: true once per press, then false. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** getTranslatedKeyMessage: the bound key's name (GLFW letter and digit codes are their characters). */
    public Component m_90863_() {
        return Component.literal(String.valueOf((char) key));
    }
}
