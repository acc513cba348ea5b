/*
 * Gives every wandering creeper the same GeckoLib geometry, animation file and texture. The entity
 * parameter is unused, so no per-entity variant is chosen.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingCreeper;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderingCreeperModel extends GeoModel<WanderingCreeper> {
    @Override
    public ResourceLocation getModelResource(WanderingCreeper entity) {
        return new ResourceLocation("relief_station", "geo/wandering_creeper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WanderingCreeper entity) {
        // Only the blackpurple texture is referenced, so all wandering creepers render with it.
        return new ResourceLocation("relief_station", "textures/entity/wandering_creeper/wandering_creeper_blackpurple.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WanderingCreeper entity) {
        return new ResourceLocation("relief_station", "animations/wandering_creeper.animation.json");
    }
}
