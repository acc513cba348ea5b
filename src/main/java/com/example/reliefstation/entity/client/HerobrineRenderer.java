/*
 * Renders Herobrine through GeckoLib using HerobrineModel. The constructor sets f_114477_ to 0.5.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.Herobrine;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HerobrineRenderer extends GeoEntityRenderer<Herobrine> {
    public HerobrineRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HerobrineModel());
        this.f_114477_ = 0.5f;
    }
}
