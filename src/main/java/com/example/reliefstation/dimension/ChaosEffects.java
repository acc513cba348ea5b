/*
 * Client-only sky and fog for the chaos dimension: no cloud layer, fog everywhere, no sunrise
 * tint, and a fog colour that leans red.
 */
package com.example.reliefstation.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public class ChaosEffects extends DimensionSpecialEffects {

    public ChaosEffects() {
        super(Float.NaN, true, SkyType.NORMAL, true, false);
    }

    @Override
    public Vec3 m_5927_(Vec3 pFogColor, float pBrightness) {
        // As brightness goes from 0 to 1, red is scaled by 0.5 to 1.0 and green and blue by 0.35
        // to 0.75. At brightness 0.5 the factors are 0.75, 0.55 and 0.55.
        return pFogColor.m_82542_(pBrightness * 0.5 + 0.5, pBrightness * 0.4 + 0.35, pBrightness * 0.4 + 0.35);
    }

    @Override
    public boolean m_5781_(int pX, int pY) {
        return true;
    }

    @Override
    public @Nullable float[] m_7518_(float pTimeOfDay, float pPartialTicks) {
        return null; // 关闭日出日落滤镜
    }
}
