/*
 * Renders the full-body figure with its GeckoLib model and sets f_114477_ to 0.45. It also
 * disables death rotation and forces OverlayTexture.f_118083_ while f_20919_ is positive.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.SpriteManFullBody;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpriteManFullBodyRenderer extends GeoEntityRenderer<SpriteManFullBody> {
    public SpriteManFullBodyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SpriteManFullBodyModel());
        this.f_114477_ = 0.45f;
    }

    @Override
    protected float getDeathMaxRotation(SpriteManFullBody animatable) {
        // Zero is the maximum death rotation, so the renderer applies no tilt while the entity
        // dies.
        return 0.0F;
    }

    @Override
    public int getPackedOverlay(SpriteManFullBody animatable, float u) {
        // Both overloads carry the same check, so the overlay is forced whichever one is called.
        // When f_20919_ is zero or below, the base overlay is used.
        if (animatable.f_20919_ > 0) {
            return OverlayTexture.f_118083_;
        }
        return super.getPackedOverlay(animatable, u);
    }

    @Override
    public int getPackedOverlay(SpriteManFullBody animatable, float u, float partialTick) {
        if (animatable.f_20919_ > 0) {
            return OverlayTexture.f_118083_;
        }
        return super.getPackedOverlay(animatable, u, partialTick);
    }
}
