/*
 * Caps the damage from a source that has the tag DamageTypeTags.f_268415_ when either entity the
 * source reports, through m_7639_ or m_7640_, is a WanderingCreeper. All other damage passes
 * through unchanged.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.entity.custom.WanderingCreeper;

import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WanderingCreeperDamageHandler {
    private WanderingCreeperDamageHandler() {}

    @SubscribeEvent
    public static void capExplosionDamage(LivingHurtEvent event) {
        if (!event.getSource().m_269533_(DamageTypeTags.f_268415_)) return;

        boolean fromWanderingCreeper =
                event.getSource().m_7639_() instanceof WanderingCreeper
                        || event.getSource().m_7640_() instanceof WanderingCreeper;

        if (fromWanderingCreeper) {
            // The cap only lowers the damage: 120 becomes 89, while 40 stays 40.
            event.setAmount(Math.min(event.getAmount(), 89.0F));
        }
    }
}
