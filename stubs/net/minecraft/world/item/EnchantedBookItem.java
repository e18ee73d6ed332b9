// Stand-in for Minecraft's EnchantedBookItem (the real one is not served here).
package net.minecraft.world.item;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem() {
        super(1);
    }
}
