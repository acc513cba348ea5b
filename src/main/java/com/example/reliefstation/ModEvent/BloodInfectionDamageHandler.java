/*
 * Raises the damage taken by any entity carrying BLOOD_INFECTION by 10% per effect level, by
 * rescaling the amount in LivingHurtEvent.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.ModEffect.ModeffectRegister;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BloodInfectionDamageHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        var entity = event.getEntity();
        MobEffectInstance infection = entity.m_21124_(ModeffectRegister.BLOOD_INFECTION.get());
        if (infection == null) return;

        // 基于实际等级（level = amplifier + 1）计算增伤
        // 每 1 级（amplifier=0）: +10%
        // 每 2 级（amplifier=1）: +20%
        // 每 3 级（amplifier=2）: +30% ... 依此类推
        float level = infection.m_19564_() + 1;
        // Amplifier 0 gives 1.1x and amplifier 2 gives 1.3x, so a 10-damage hit becomes 13.
        float boost = 1.0f + 0.1f * level;
        event.setAmount(event.getAmount() * boost);
    }
}
