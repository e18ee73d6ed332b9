// Stand-in for Minecraft's Attributes (the real one is not served here).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0);
}
