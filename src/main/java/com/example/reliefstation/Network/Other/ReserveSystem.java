/*
 * Handles a player's request to a treatment villager on the server. A first visit pays for a
 * reservation, a visit after the reserved day rolls for a cure, and a failed cure blocks that
 * villager for seven days. Progress is kept under the player's UUID in the villager's
 * relief_station compound, and a cure also sets an ending flag in the player's own relief_station
 * data. Early returns skip the final save and the money sync.
 */
package com.example.reliefstation.Network.Other;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.villager.ModVillager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public class ReserveSystem {

    private static final int COST_RESERVE = 1000;      // Стоимость резервации
    private static final int COST_TREATMENT = 3000;  // Стоимость лечения
    private static final int COOLDOWN_DAYS = 7;      // Кулдаун после неудачи
    private static final int RESERVE_DAYS = 3;       // Резерв до следующего визита

    /**
     * Needs a villager with the TREAT_WORKER profession and a player with the FRACTURE effect,
     * else only invalid_conditions is sent. Money is read once, as 0 without the capability, and
     * each charge sets the balance to that snapshot minus the price.
     */
    public static void handleReserveRequest(ServerPlayer player, int villagerId) {
        Level level = player.m_9236_();
        Entity entity = level.m_6815_(villagerId);

        // --- Проверка корректности жителя ---
        if (entity instanceof Villager villager &&
                villager.m_7141_().m_35571_().equals(ModVillager.TREAT_WORKER.get()) &&
                player.m_21023_(ModeffectRegister.FRACTURE.get())) {

            long currentDay = NetworkHandler.worldDay(level);
            String playerKey = player.m_20148_().toString();
            CompoundTag modData = villager.getPersistentData().m_128469_("relief_station");
            CompoundTag moddataplayer = player.getPersistentData().m_128469_("relief_station");
            CompoundTag playerRecord = modData.m_128469_(playerKey);
            int money = player.getCapability(MoneyProvider.MONEY_CAP)
                    .map(IMoney::getMoney).orElse(0);

            // --- Проверка кулдауна ---
            if (playerRecord.m_128441_("cooldown_until")) {
                // Days are world days from NetworkHandler.worldDay: a failure on day 13 sets
                // cooldown_until to 20, so days 13 to 19 are refused here.
                if (currentDay < playerRecord.m_128454_("cooldown_until")) {
                    player.m_240418_(
                            Component.m_237115_("message.relief_station.reserve.find_another_villager"),
                            true
                    );
                    return;
                }
                // Once the cooldown is over, the record is replaced by an empty one, dropping
                // end_day too, so the player must reserve and pay again.
                playerRecord = new CompoundTag();
            }

            // --- Проверка уже зарезервировано ---
            if (playerRecord.m_128441_("end_day")) {
                long endDay = playerRecord.m_128454_("end_day");
                // Reserving on day 10 stores end_day 13, so days 10 to 12 are refused and the roll
                // starts on day 13.
                if (currentDay < endDay) {
                    player.m_240418_(
                            Component.m_237115_("message.relief_station.reserve.not_ready"),
                            true
                    );
                    return;
                }

                // --- Попытка вылечиться ---
                if (level.f_46441_.m_188501_() >= 0.5f) {  // 50% шанс успеха
                    // The test is strict: with limit_less_money at 0, a balance of 3000 is refused
                    // and 3001 leaves 1 after the charge.
                    if (money > ModForgeEvents.limit_less_money +COST_TREATMENT) {
                        // Лечение успешно
                        moddataplayer.m_128379_("ending", true);
                        player.m_21195_(ModeffectRegister.FRACTURE.get());
                        player.getCapability(MoneyProvider.MONEY_CAP)

                                .ifPresent(m -> m.setMoney(money - COST_TREATMENT));

                        player.m_240418_(
                                Component.m_237115_("message.relief_station.reserve.treatment_success"),
                                true
                        );
                        // Removing end_day, with no cooldown set, leaves an empty record, so the
                        // next visit starts a fresh reservation.
                        playerRecord.m_128473_("end_day");
                    }
                else {
                    player.m_240418_(
                            Component.m_237115_("message.relief_station.reserve.insufficient_funds"),
                            true
                    );
                    // Returns before saving, so end_day stays and the player can come back and
                    // roll again once they have the money.
                    return;
                }
                } else {
                    // Лечение неудачно
                    playerRecord.m_128356_("cooldown_until", currentDay + COOLDOWN_DAYS);
                    player.m_240418_(
                            Component.m_237115_("message.relief_station.reserve.treatment_failed"),
                            true
                    );
                }

                // Сохраняем изменения
                modData.m_128365_(playerKey, playerRecord);
            }

            // --- Резервация для лечения ---
            else {
                if (money > ModForgeEvents.limit_less_money +COST_RESERVE) {
                    player.getCapability(MoneyProvider.MONEY_CAP)
                            .ifPresent(m -> m.setMoney(money - COST_RESERVE));

                    playerRecord.m_128356_("end_day", currentDay + RESERVE_DAYS);
                    modData.m_128365_(playerKey, playerRecord);

                    player.m_240418_(
                            Component.m_237110_("message.relief_station.reserve.success", RESERVE_DAYS),
                            true
                    );
                } else {
                    player.m_240418_(
                            Component.m_237115_("message.relief_station.reserve.insufficient_funds"),
                            true
                    );
                    return;
                }

            }
            // Сохраняем и синхронизируем данные
            villager.getPersistentData().m_128365_("relief_station", modData);
            player.getPersistentData().m_128365_("relief_station", moddataplayer);
            NetworkHandler.syncMoney(player);

        } else {
            player.m_240418_(
                    Component.m_237115_("message.relief_station.reserve.invalid_conditions"),
                    true
            );
        }
    }
}
