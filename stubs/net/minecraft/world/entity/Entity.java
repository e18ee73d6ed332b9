// Stand-in for Minecraft's Entity (the real one is not served here).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;
    public boolean removed;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public EntityType m_6095_() {
        return type;
    }

    /** Forge's getPersistentData: the entity's saved tag for mods. */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** spawnAtLocation: drops the stack as an item entity where this entity stands. */
    public ItemEntity m_19983_(ItemStack stack) {
        // Spawns on client levels too; Minecraft returns null there and spawns nothing.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }
}
