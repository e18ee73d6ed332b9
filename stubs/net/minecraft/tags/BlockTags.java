// Stand-in for Minecraft's BlockTags, with Forge's create (the real one is not served here).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * These keys carry only their id, not the block registry that the game's tag keys also hold.
 */
public class BlockTags {
    public static final TagKey<Block> f_144282_ = create(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> f_13106_ = create(new ResourceLocation("logs"));
    public static final TagKey<Block> f_144262_ = create(new ResourceLocation("coal_ores"));
    public static final TagKey<Block> f_144264_ = create(new ResourceLocation("copper_ores"));
    public static final TagKey<Block> f_144258_ = create(new ResourceLocation("iron_ores"));
    public static final TagKey<Block> f_13043_ = create(new ResourceLocation("gold_ores"));
    public static final TagKey<Block> f_144259_ = create(new ResourceLocation("diamond_ores"));
    public static final TagKey<Block> f_144263_ = create(new ResourceLocation("emerald_ores"));
    public static final TagKey<Block> f_144260_ = create(new ResourceLocation("redstone_ores"));
    public static final TagKey<Block> f_144261_ = create(new ResourceLocation("lapis_ores"));

    public static TagKey<Block> create(ResourceLocation id) {
        return new TagKey<>(id);
    }
}
