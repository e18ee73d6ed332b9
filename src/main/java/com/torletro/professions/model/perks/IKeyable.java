/*
 * Contract for objects that expose a ResourceLocation identifier through getId.
 */
package com.torletro.professions.model.perks;

import net.minecraft.resources.ResourceLocation;

public interface IKeyable {

    ResourceLocation getId();

}
