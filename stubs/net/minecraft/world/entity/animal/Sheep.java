// Stand-in for Minecraft's Sheep (the real one is not served here).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Sheep extends AgeableMob {
    public boolean sheared;

    public Sheep(EntityType type, Level level) {
        super(type, level);
    }

    public boolean m_29875_() {
        return sheared;
    }
}
