// Stand-in for Minecraft's Item (the real one is not served here).
package net.minecraft.world.item;

public class Item {
    public final int maxStackSize;

    public Item() {
        this(64);
    }

    public Item(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }
}
