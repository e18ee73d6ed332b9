// Stand-in for Minecraft's Items (the real one is not served here): the items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Only these items exist here, unlike Minecraft's Items, which declares every vanilla item.
 */
public class Items {
    public static final Item f_41852_ = register("air", BuiltInRegistries.f_257033_.defaultValue);
    public static final Item f_42526_ = register("cod", new Item());
    public static final Item f_42527_ = register("salmon", new Item());
    public static final Item f_42528_ = register("tropical_fish", new Item());
    public static final Item f_42529_ = register("pufferfish", new Item());
    public static final Item f_42656_ = register("name_tag", new Item());
    public static final Item f_42450_ = register("saddle", new Item(1));
    public static final Item f_42715_ = register("nautilus_shell", new Item());
    public static final Item f_42411_ = register("bow", new Item(1));
    public static final Item f_42523_ = register("fishing_rod", new Item(1));
    public static final Item f_42386_ = register("iron_axe", new Item(1));
    public static final Item f_42385_ = register("iron_pickaxe", new Item(1));
    public static final Item f_42383_ = register("iron_sword", new Item(1));
    public static final Item f_42387_ = register("iron_hoe", new Item(1));
    public static final Item f_42146_ = register("anvil", new Item());
    public static final Item f_42446_ = register("bucket", new Item(16));
    public static final Item f_42574_ = register("shears", new Item(1));

    private static Item register(String id, Item item) {
        return BuiltInRegistries.f_257033_.register("minecraft:" + id, item);
    }
}
