/*
 * When a server player dies, cuts only the part of the balance above LIMIT, by a share that grows
 * with world difficulty, then sends the new balance through syncMoney.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.ReliefStation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = ReliefStation.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class PlayerDeathMoneyPenalty {
    /**
     * Read once from ModForgeEvents.limit_less_money when this class initializes.
     */
    private static final int LIMIT = ModForgeEvents.limit_less_money;
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;

        Difficulty diff = player.m_9236_().m_46791_();
        double keepRate;
        switch (diff) {
            case PEACEFUL -> keepRate = 1.0;
            case EASY -> keepRate = 0.90;
            case NORMAL -> keepRate = 0.70;
            case HARD -> keepRate = 0.50;
            default -> keepRate = 1.0;
        }
        // Peaceful and any unlisted difficulty keep everything, so the capability is not touched
        // and no packet is sent.
        if (keepRate >= 1.0) return;

        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(moneyCap -> {
            int money = moneyCap.getMoney();

            int excess = Math.max(0, money - LIMIT);

            // If LIMIT were 1000, money of 2000 on NORMAL gives an excess of 1000, keeps 700 of
            // it, and sets newMoney to 1700.
            int keptExcess = (int) Math.floor(excess * keepRate);
            int newMoney = LIMIT + keptExcess;

            // Without this, a balance under LIMIT would be raised to LIMIT, because its excess is
            // 0.
            if (money <= LIMIT) newMoney = money;

            moneyCap.setMoney(newMoney);

            // 直接同步
            NetworkHandler.syncMoney(player);
        });
    }
}
