// Stand-in for Minecraft's Block (the real one is not served here): registry id, hardness, tags, and what one roll of its loot drops.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    public final float hardness;
    public final Item drop;
    public final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(String id, float hardness, Item drop, TagKey<Block>... tags) {
        this.hardness = hardness;
        this.drop = drop;
        this.tags = Set.of(tags);
        ForgeRegistries.BLOCKS.register(id, this);
    }
}
