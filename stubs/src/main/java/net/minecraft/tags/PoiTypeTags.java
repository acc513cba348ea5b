// Stand-in for net.minecraft.tags.PoiTypeTags (host class; not the real code).
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class PoiTypeTags {
    public static final TagKey<PoiType> f_215875_ = TagKey.m_203882_(
            ResourceKey.createRegistryKey(new ResourceLocation("point_of_interest_type")), new ResourceLocation("acquirable_job_site"));
}
