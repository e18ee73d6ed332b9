// Stand-in for Minecraft's LivingEntity (the real one is not served here).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Max health is a plain field. The game reads it from the max-health attribute.
 */
public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public float maxHealth = 20.0f;
    public ItemStack mainHand = ItemStack.f_41583_;
    public RandomSource random = new RandomSource(System.nanoTime());

    public LivingEntity(EntityType type, Level level) {
        super(type, level);
    }

    public float m_21233_() {
        return maxHealth;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // This creates an instance for any attribute. The game gives null for one the entity was
        // not built with.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
