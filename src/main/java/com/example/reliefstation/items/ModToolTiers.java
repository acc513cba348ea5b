/*
 * Places the three custom tiers into Forge's tier ordering, each with a name plus the tiers it
 * ranks after and before.
 */
package com.example.reliefstation.items;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {
    public static void register() {
        TierSortingRegistry.registerTier(
                ModTiers.REBIRTH,
                new ResourceLocation("relief_station", "rebirth"),
                List.of(Tiers.NETHERITE),
                List.of()
        );
        // BLOOD_STONE sits after STONE and before IRON, and BLOOD_CRYSTAL after DIAMOND and before
        // NETHERITE; REBIRTH, with an empty before list, ranks above NETHERITE.
        TierSortingRegistry.registerTier(
                ModTiers.BLOOD_STONE,
                new ResourceLocation("relief_station", "blood_stone"),
                List.of(Tiers.STONE),
                List.of(Tiers.IRON)
        );
        TierSortingRegistry.registerTier(
                ModTiers.BLOOD_CRYSTAL,
                new ResourceLocation("relief_station", "blood_crystal"),
                List.of(Tiers.DIAMOND),
                List.of(Tiers.NETHERITE)
        );
    }
}
