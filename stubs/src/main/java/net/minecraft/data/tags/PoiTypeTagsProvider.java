// Stand-in for net.minecraft.data.tags.PoiTypeTagsProvider (host class; not the real code).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class PoiTypeTagsProvider extends TagsProvider<PoiType> {
    public PoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                               String modId, ExistingFileHelper existingFileHelper) {
        super(output, ResourceKey.createRegistryKey(new ResourceLocation("point_of_interest_type")), lookupProvider, modId, existingFileHelper);
    }
}
