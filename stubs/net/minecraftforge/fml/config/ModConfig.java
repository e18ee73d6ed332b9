// Stand-in for Forge's ModConfig (the real one is not served here).
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Forge adds CLIENT, SERVER.
     */
    public enum Type { COMMON }
}
