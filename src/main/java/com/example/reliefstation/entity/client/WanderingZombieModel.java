/*
 * Returns constant relief_station locations for the wandering zombie's geometry, texture and
 * animation; none of the methods reads the animatable, so every zombie shares the same files.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingZombie;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderingZombieModel extends GeoModel<WanderingZombie> {

    @Override
    public ResourceLocation getModelResource(WanderingZombie animatable) {
        return new ResourceLocation("relief_station", "geo/wandering_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WanderingZombie animatable) {
        // Only the blackpurple texture variant is ever returned, whatever the entity's state.
        return new ResourceLocation("relief_station", "textures/entity/wandering_zombie/wandering_zombie_blackpurple.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WanderingZombie animatable) {
        return new ResourceLocation("relief_station", "animations/wandering_zombie.animation.json");
    }
}
