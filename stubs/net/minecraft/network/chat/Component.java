// Stand-in for Minecraft's Component (the real one is not served here).
package net.minecraft.network.chat;

public interface Component {

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, false);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, false, args);
    }

    /** literal(text): shown as it is, never translated. */
    static MutableComponent literal(String text) {
        return new MutableComponent(text, true);
    }

    MutableComponent m_6881_();

    /** The text as the game shows it: translated through the mod's en_us.json, %s filled in order. */
    String getString();
}
