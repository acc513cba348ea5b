/*
 * Returns constant relief_station locations for the wandering villager's texture, geometry and
 * animation; each method ignores the animatable it receives, so all villagers render alike.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderingVillagerModel extends GeoModel<WanderingVillager> {

    @Override
    public ResourceLocation getTextureResource(WanderingVillager animatable) {
        // The texture sits under textures/entity/wandering, unlike the skeleton and zombie
        // textures, whose folders are named after the mob.
        return new ResourceLocation("relief_station", "textures/entity/wandering/wandering_villager.png");
    }

    @Override
    public ResourceLocation getModelResource(WanderingVillager animatable) {
        return new ResourceLocation("relief_station", "geo/wandering_villager.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(WanderingVillager animatable) {
        return new ResourceLocation("relief_station", "animations/wandering_villager.animation.json");
    }
}
