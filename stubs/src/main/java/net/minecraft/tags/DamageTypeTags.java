// Stand-in for net.minecraft.tags.DamageTypeTags (host class; not the real code).
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    TagKey<DamageType> f_268415_ = TagKey.m_203882_(ResourceKey.createRegistryKey(new ResourceLocation("damage_type")),
            new ResourceLocation("is_explosion"));
}
