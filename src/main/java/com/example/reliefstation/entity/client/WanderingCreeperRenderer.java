/*
 * Draws wandering creepers through GeckoLib with WanderingCreeperModel, and before each render
 * scales the pose stack from a per-frame value read from the entity, widening X and Z while
 * dividing Y by a pulse factor.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingCreeper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WanderingCreeperRenderer extends GeoEntityRenderer<WanderingCreeper> {

    public WanderingCreeperRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WanderingCreeperModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public void preRender(PoseStack poseStack, WanderingCreeper animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
                          float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        float swelling = animatable.m_32320_(partialTick);
        // Pulse uses the value before the m_14036_ call and the squarings below; when that value
        // is 0 the product term vanishes and pulse is exactly 1, leaving the scale untouched.
        float pulse = 1.0F + Mth.m_14031_(swelling * 100.0F) * swelling * 0.01F;
        swelling = Mth.m_14036_(swelling, 0.0F, 1.0F);
        swelling *= swelling;
        // Two squarings give the fourth power: 0.5 becomes 0.0625, so X and Z get 1.025 and Y gets
        // 1.00625, each then adjusted by pulse.
        swelling *= swelling;
        float scaleXZ = (1.0F + swelling * 0.4F) * pulse;
        float scaleY = (1.0F + swelling * 0.1F) / pulse;
        poseStack.m_85841_(scaleXZ, scaleY, scaleXZ);
        super.preRender(poseStack, animatable, model, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay,
                red, green, blue, alpha);
    }
}
