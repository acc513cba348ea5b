/*
 * On a hit, may give the target the BLOOD_INFECTION effect, then still runs SwordItem's own
 * handling and returns its result.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.ModEffect.ModeffectRegister;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class BloodCrystalSwordItem extends SwordItem {

    public BloodCrystalSwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_9236_().m_5776_()) {
            // The effect is only added when m_5776_() on the target's m_9236_() is false, and only
            // when the roll from the target's m_217043_() source falls below 0.5f.
            if (target.m_217043_().m_188501_() < 0.5f) {
                // 200 ticks (10 seconds at 20 ticks per second) at amplifier 1, one level above
                // the base effect.
                target.m_7292_(new MobEffectInstance(ModeffectRegister.BLOOD_INFECTION.get(), 200, 1));
            }
        }
        return super.m_7579_(stack, target, attacker);
    }
}
