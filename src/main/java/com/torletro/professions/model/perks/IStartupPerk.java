/*
 * Keyed perk contract that adds a modification stage, a numeric value, a group identifier and a
 * per-player applicator.
 */
package com.torletro.professions.model.perks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface IStartupPerk extends IKeyable {

    Perk.ModificationStage getModificationStage();

    double getValue();

    ResourceLocation getGroupId();

    /**
     * Returns a Perk.Applicator built for the given server player.
     */
    Perk.Applicator applicator(ServerPlayer player);
}
