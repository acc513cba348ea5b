/*
 * Harmful status effect with a dark red colour and no per-tick logic of its own.
 */
package com.example.reliefstation.ModEffect.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BloodInfection extends MobEffect {
    public BloodInfection() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

}
