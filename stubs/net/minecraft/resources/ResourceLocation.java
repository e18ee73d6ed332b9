// Stand-in for Minecraft's ResourceLocation (the real one is not served here).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /** "namespace:path"; without a namespace it is minecraft's. */
    public ResourceLocation(String id) {
        // No character check here; Minecraft throws on invalid ids.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
