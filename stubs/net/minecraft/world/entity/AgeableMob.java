// Stand-in for Minecraft's AgeableMob (the real one is not served here).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends LivingEntity {
    public AgeableMob(EntityType type, Level level) {
        super(type, level);
    }
}
