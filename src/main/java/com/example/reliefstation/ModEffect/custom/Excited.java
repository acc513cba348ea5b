/*
 * Beneficial red status effect whose two tick hooks only delegate to MobEffect, so it adds nothing
 * beyond what the base class does.
 */
package com.example.reliefstation.ModEffect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Excited extends MobEffect {
    public Excited() {
        super(MobEffectCategory.BENEFICIAL, 0xFF0000);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int pAmplifier) {
        super.m_6742_(livingEntity, pAmplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return super.m_6584_(duration, amplifier);
    }
}
