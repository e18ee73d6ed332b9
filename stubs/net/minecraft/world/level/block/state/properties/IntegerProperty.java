// Stand-in for Minecraft's IntegerProperty (the real one is not served here).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    /**
     * Unlike Minecraft, this accepts any min and max without checking them.
     */
    public IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    @Override
    public Collection<Integer> m_6908_() {
        return IntStream.rangeClosed(min, max).boxed().collect(Collectors.toList());
    }
}
