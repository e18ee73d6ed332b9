// Stand-in for Minecraft's ItemStack (the real one is not served here).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    public int count;
    private Component hoverName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public ItemStack m_41777_() {
        // Loses the hover name, unlike Minecraft, whose copy keeps the stack's tags.
        return new ItemStack(item, count);
    }

    /** getHoverName: the name given in an anvil, else the item's id. */
    public Component m_41786_() {
        return hoverName != null ? hoverName : Component.literal(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }

    /** setHoverName. */
    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }
}
