/*
 * Declares entity type tag keys: the relief_station rarity and reward tags through create, plus
 * BOSSES in the forge namespace.
 */
package com.example.reliefstation.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ModEntityTags {

    private static TagKey<EntityType<?>> create(String name) {
        return TagKey.m_203882_(
                Registries.f_256939_,
                new ResourceLocation("relief_station", name)
        );
    }

    public static final TagKey<EntityType<?>> COMMON = create("common");
    public static final TagKey<EntityType<?>> UNCOMMON = create("uncommon");
    public static final TagKey<EntityType<?>> RARE = create("rare");
    public static final TagKey<EntityType<?>> EPIC = create("epic");
    public static final TagKey<EntityType<?>> LEGENDARY = create("legendary");
    public static final TagKey<EntityType<?>> REWARD = create("reward");
    /**
     * The path high_reward matches the block tag's, but this key lives in the entity type
     * registry, so the two don't clash.
     */
    public static final TagKey<EntityType<?>> HIGHREWARD = create("high_reward");

    /**
     * Built directly rather than through create, because create fixes the namespace to
     * relief_station.
     */
    public static final TagKey<EntityType<?>> BOSSES =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", "bosses"));


}
