/*
 * Returns the same GeckoLib geometry, texture and animation locations for every full-body figure,
 * ignoring the passed entity. The three paths must match asset files with exactly these names
 * under relief_station.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.SpriteManFullBody;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpriteManFullBodyModel extends GeoModel<SpriteManFullBody> {
    @Override
    public ResourceLocation getModelResource(SpriteManFullBody animatable) {
        return new ResourceLocation("relief_station", "geo/sprite_man_full_body.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SpriteManFullBody animatable) {
        return new ResourceLocation("relief_station", "textures/entity/sprite_man_full_body/sprite_man_full_body.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SpriteManFullBody animatable) {
        return new ResourceLocation("relief_station", "animations/sprite_man_full_body.animation.json");
    }
}
