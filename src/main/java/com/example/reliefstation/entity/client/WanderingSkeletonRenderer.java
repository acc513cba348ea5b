/*
 * Renders wandering skeletons via GeckoLib with a new WanderingSkeletonModel per renderer, sets
 * the inherited f_114477_ to 0.5 and adds a HeldItemGeoLayer bound to this renderer.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingSkeleton;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WanderingSkeletonRenderer extends GeoEntityRenderer<WanderingSkeleton> {

    public WanderingSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WanderingSkeletonModel());
        this.f_114477_ = 0.5f;
        addRenderLayer(new HeldItemGeoLayer<>(this));
    }
}
