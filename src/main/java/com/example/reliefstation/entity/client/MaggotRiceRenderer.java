/*
 * Renders MaggotRice entities through GeckoLib with a MaggotRiceModel, and sets the inherited
 * f_114477_ (shadow radius) to 0.2.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.MaggotRice;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaggotRiceRenderer extends GeoEntityRenderer<MaggotRice> {
    public MaggotRiceRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MaggotRiceModel());
        this.f_114477_ = 0.2f;
    }
}
