// Stand-in for Minecraft's LootParams (the real one is not served here).
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** The stand-in's loot is one roll of a block's drop item, which reads none of these parameters. */
public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            return this;
        }
    }
}
