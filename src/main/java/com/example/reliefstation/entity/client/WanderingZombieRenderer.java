/*
 * Renders wandering zombies through GeckoLib with WanderingZombieModel, sets the inherited
 * f_114477_ to 0.5 and adds a HeldItemGeoLayer, matching the skeleton renderer's setup.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingZombie;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WanderingZombieRenderer extends GeoEntityRenderer<WanderingZombie> {

    public WanderingZombieRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WanderingZombieModel());
        this.f_114477_ = 0.5f;
        addRenderLayer(new HeldItemGeoLayer<>(this));
    }
}
