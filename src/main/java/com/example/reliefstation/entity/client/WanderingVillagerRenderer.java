/*
 * Renders wandering villagers through GeckoLib with WanderingVillagerModel, setting the inherited
 * f_114477_ to 0.7 rather than 0.5, and adds no render layer.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WanderingVillagerRenderer extends GeoEntityRenderer<WanderingVillager> {

    public WanderingVillagerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WanderingVillagerModel());
        this.f_114477_ = 0.7f;
    }
}
