/*
 * Once a second, at the END phase of a server player's tick, counts the WANDERING_FACTOR items
 * found through m_150109_().m_18947_. It keeps a single modifier with a fixed UUID on the
 * Attributes.f_22279_ attribute, worth 0.01 per item and applied with MULTIPLY_TOTAL, and removes
 * that modifier when the count is zero.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.items.ModItems;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WanderingFactorHandler {

    /**
     * A fixed id lets every update find, replace or remove the same modifier instead of stacking a
     * new one.
     */
    private static final UUID SPEED_MODIFIER_ID =
            UUID.fromString("7f3a1c52-9b2e-4d8a-a5c1-2e6f0d4b8a13");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // 每秒更新一次即可（20tick）
        if (player.f_19797_ % 20 != 0) return;

        int count = player.m_150109_().m_18947_(ModItems.WANDERING_FACTOR.get());

        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed == null) return;

        AttributeModifier old = speed.m_22111_(SPEED_MODIFIER_ID);

        // 每个 +1% 的乘法加成：0.01 * count
        double amount = 0.01 * count;

        if (count <= 0) {
            if (old != null) speed.m_22120_(SPEED_MODIFIER_ID);
            return;
        }

        // 数值未变时不重复替换修饰符
        if (old == null || old.m_22218_() != amount) {
            // 先移除旧的修饰符（避免叠加）
            speed.m_22120_(SPEED_MODIFIER_ID);

            AttributeModifier mod = new AttributeModifier(
                    SPEED_MODIFIER_ID,
                    "Wandering factor speed boost",
                    amount,
                    AttributeModifier.Operation.MULTIPLY_TOTAL  // 乘法加成
            );

            speed.m_22118_(mod);
        }
    }
}
