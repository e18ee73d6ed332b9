// Stand-in for Minecraft's LootContextParam (the real one is not served here).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
