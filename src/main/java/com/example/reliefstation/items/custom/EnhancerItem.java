/*
 * Consumable that grants the EXCITED effect for a duration set per item. Use refuses, with a
 * message and without using the item, while the player already has the effect, so using more items
 * never stacks or refreshes it.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.ModEffect.ModeffectRegister;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnhancerItem extends Item {

    /**
     * Length of the granted effect in ticks, fixed when the item is constructed.
     */
    private final int durationTicks;

    public EnhancerItem(Item.Properties props, int durationTicks) {
        super(props);
        this.durationTicks = durationTicks;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When level.f_46443_ is set, returns success at once; the effect and the stack change
        // happen only for a ServerPlayer.
        if (level.f_46443_) return InteractionResultHolder.m_19092_(stack, true);

        if (player instanceof ServerPlayer sp) {

            // The check runs before the effect is added, so an active effect is never refreshed
            // and no item is spent.
            if (sp.m_21023_(ModeffectRegister.EXCITED.get())) {
                sp.m_5661_(Component.m_237115_("message.relief_station.enhancer.already_excited"), true);
                return InteractionResultHolder.m_19100_(stack);
            }

                // Amplifier 0, not ambient, with the effect visible.
                sp.m_7292_(new MobEffectInstance(ModeffectRegister.EXCITED.get(), durationTicks, 0, false, true));

                // Uses up one item unless the m_150110_().f_35937_ flag is set.
                if (!sp.m_150110_().f_35937_) stack.m_41774_(1);

                return InteractionResultHolder.m_19090_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
    }
}
