/*
 * Supplies fixed GeckoLib geometry, texture and animation locations for Herobrine under the
 * relief_station namespace. The entity argument is ignored, so every instance uses the same
 * assets.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.Herobrine;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HerobrineModel extends GeoModel<Herobrine> {
    @Override
    public ResourceLocation getModelResource(Herobrine animatable) {
        // A new ResourceLocation is built on every call rather than stored in a field.
        return new ResourceLocation("relief_station", "geo/herobrine.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Herobrine animatable) {
        return new ResourceLocation("relief_station", "textures/entity/herobrine/texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Herobrine animatable) {
        return new ResourceLocation("relief_station", "animations/herobrine.animation.json");
    }
}
