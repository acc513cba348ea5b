/*
 * Draws the wandering arrow with the ArrowRenderer base class but a texture of its own from
 * relief_station.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.entity.custom.WanderingArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class WanderingArrowRenderer extends ArrowRenderer<WanderingArrow> {

    /**
     * Created once and returned from m_5478_ for every arrow, whatever the arrow's state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("relief_station",
            "textures/entity/projectiles/wandering_arrow_fly.png");

    public WanderingArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(WanderingArrow arrow) { return TEXTURE; }
}
