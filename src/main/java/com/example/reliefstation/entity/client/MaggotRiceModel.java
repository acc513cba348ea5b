/*
 * Supplies fixed GeckoLib geometry, texture and animation locations for the maggot under
 * relief_station. The entity argument is ignored, so all instances share these assets.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.MaggotRice;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MaggotRiceModel extends GeoModel<MaggotRice> {
    @Override
    public ResourceLocation getModelResource(MaggotRice animatable) {
        return new ResourceLocation("relief_station", "geo/maggot_rice.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MaggotRice animatable) {
        // The texture sits in a maggot_rice subfolder, while the model and animation files sit
        // directly in geo and animations.
        return new ResourceLocation("relief_station", "textures/entity/maggot_rice/maggot_rice.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MaggotRice animatable) {
        return new ResourceLocation("relief_station", "animations/maggot_rice.animation.json");
    }
}
