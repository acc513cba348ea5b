/*
 * Adds three of the mod's point-of-interest types, relief_poi, treatment_poi and currency_poi, to
 * one vanilla POI type tag during data generation. The ids are plain ResourceLocations, so each
 * must match a POI type the mod actually registers.
 */
package com.example.reliefstation.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.PoiTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModPoiTypeTagsProvider extends PoiTypeTagsProvider {
    public ModPoiTypeTagsProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "relief_station", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Each chained call appends one more id to the same tag builder.
        m_206424_(PoiTypeTags.f_215875_)
                .m_176839_(new ResourceLocation("relief_station", "relief_poi"))
                        .m_176839_(new ResourceLocation("relief_station", "treatment_poi"))
                                .m_176839_(new ResourceLocation("relief_station", "currency_poi"));
    }
}
