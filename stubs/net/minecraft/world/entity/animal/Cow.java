// Stand-in for Minecraft's Cow (the real one is not served here).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends AgeableMob {
    public Cow(EntityType type, Level level) {
        super(type, level);
    }
}
