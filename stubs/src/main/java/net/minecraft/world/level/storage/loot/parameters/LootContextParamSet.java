// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (host class; not the real code).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

/** Carries its registered id (the loot table "type"). */
public class LootContextParamSet {
    private final ResourceLocation id;

    LootContextParamSet(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }
}
