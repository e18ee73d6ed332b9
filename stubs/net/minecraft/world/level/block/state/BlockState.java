// Stand-in for Minecraft's BlockState (the real one is not served here): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public BlockState(Block block) {
        this(block, Map.of());
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.hardness;
    }

    public Block m_60734_() {
        return block;
    }

    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A missing property gives null here, where Minecraft throws IllegalArgumentException.
        return (T) values.get(property);
    }

    /** getDrops: one roll of the block's loot. */
    public List<ItemStack> m_287290_(LootParams.Builder params) {
        // Params are ignored, so the tool and its enchantments change nothing, unlike Minecraft's
        // loot tables.
        return block.drop == null ? List.of() : List.of(new ItemStack(block.drop));
    }
}
