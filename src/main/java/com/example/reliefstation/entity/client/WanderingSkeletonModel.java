/*
 * Supplies fixed relief_station geometry, texture and animation locations for wandering skeletons;
 * none of the three methods reads its animatable, so every skeleton shares one look and one
 * animation file.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingSkeleton;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderingSkeletonModel extends GeoModel<WanderingSkeleton> {

    @Override
    public ResourceLocation getModelResource(WanderingSkeleton animatable) {
        return new ResourceLocation("relief_station", "geo/wandering_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WanderingSkeleton animatable) {
        // Only the blackpurple texture variant is ever returned.
        return new ResourceLocation("relief_station", "textures/entity/wandering_skeleton/wandering_skeleton_blackpurple.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WanderingSkeleton animatable) {
        return new ResourceLocation("relief_station", "animations/wandering_skeleton.animation.json");
    }
}
