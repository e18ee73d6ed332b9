/*
 * Reads a block state's growth stage from its first integer property named "age" or starting with
 * "age_", along with that property's highest allowed value; both methods scan the properties in
 * the same order, so they read the same property.
 */
package com.torletro.professions.xp;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class AgeHelper {

    public static Optional<Integer> getAge(BlockState state) {
        for (Property<?> property : state.m_61147_()) {
            if (property instanceof IntegerProperty ip) {
                String name = ip.m_61708_();
                if (!"age".equals(name) && !name.startsWith("age_")) continue;
                return Optional.of(state.m_61143_(ip));
            }
        }
        return Optional.empty();
    }

    public static int getMaxAge(BlockState state) {
        for (Property<?> property : state.m_61147_()) {
            if (property instanceof IntegerProperty ip) {
                String name = ip.m_61708_();
                if (!"age".equals(name) && !name.startsWith("age_")) continue;
                // This is the largest value the property allows, for example 7 for values 0 to 7,
                // or 0 if the set of values is empty.
                return ip.m_6908_().stream().mapToInt(Integer::intValue).max().orElse(0);
            }
        }
        return 0;
    }
}
