// Stand-in for Minecraft's BuiltInRegistries (the real one is not served here).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>(new Item()); // defaulted: air
}
