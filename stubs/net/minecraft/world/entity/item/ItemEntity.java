// Stand-in for Minecraft's ItemEntity (the real one is not served here).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack stack;
    public int pickupDelay = 10;

    /**
     * Unlike Minecraft's, this sets no random starting motion, only position and stack.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public void m_32010_(int delay) {
        pickupDelay = delay;
    }
}
