/*
 * Penalises server players for horizontal movement while this harmful effect is active, unless
 * they have the EXCITED effect. Each tick it measures the distance moved since the previous tick
 * using a static per-UUID position map. It adds that distance to a total at
 * relief_station/fracture/effect_movement_distance in persistent data and calls
 * NetworkHandler.syncDistance. Amplifiers 0 to 2 then deal damage on ticks where f_19797_ is a
 * multiple of 20 if speed passes a threshold, and amplifier 3 deals one 9-damage hit each time
 * movement starts from a standstill.
 */
package com.example.reliefstation.ModEffect.custom.diease;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.Network.NetworkHandler;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Fracture extends MobEffect {
    public Fracture() {
        super(MobEffectCategory.HARMFUL, 0xFF0000);
    }

    private static final String NBT_KEY_DISTANCE = "effect_movement_distance";
    private static final double MAX_VALID_DELTA = 10.0;
    /**
     * Last X/Z per player UUID, shared by all players; the first tick for a UUID only records a
     * baseline.
     */
    private static final Map<UUID, double[]> LAST_POSITIONS = new ConcurrentHashMap<>();
    private static final String FRACTURE_DATA_KEY = "fracture";

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (!(livingEntity instanceof Player player)) {
            return;
        }
        if (!(player instanceof ServerPlayer)) {
            return;
        }
        if (player.m_21023_(ModeffectRegister.EXCITED.get())) {
            return;
        }
        DamageSource damageSource = player.m_9236_().m_269111_().m_269264_();

        // Speed stays 0 when m_20159_ is true, on a player's first tick, and after a jump over
        // MAX_VALID_DELTA; each of these counts as standing still below.
        double speed = 0.0;
        if (!player.m_20159_()) {
            UUID uuid = player.m_20148_();
            double currX = player.m_20185_();
            double currZ = player.m_20189_();
            double[] lastPos = LAST_POSITIONS.get(uuid);
            if (lastPos == null) {
                LAST_POSITIONS.put(uuid, new double[]{currX, currZ});
            } else {
                double dx = currX - lastPos[0];
                double dz = currZ - lastPos[1];
                double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

                // A move of more than 10 blocks in one tick resets the baseline without adding any
                // distance or speed.
                if (horizontalDistance > MAX_VALID_DELTA) {
                    LAST_POSITIONS.put(uuid, new double[]{currX, currZ});
                } else {
                    // A tick is 0.05 s, so 0.3 blocks in one tick is 6.0 blocks/s, enough to pass
                    // amplifier 0's 5.8 threshold.
                    speed = horizontalDistance / 0.05;
                    CompoundTag persistentData = player.getPersistentData();
                    CompoundTag modData = persistentData.m_128469_("relief_station");
                    CompoundTag fractureData = modData.m_128469_(FRACTURE_DATA_KEY);
                    double totalDistance = fractureData.m_128459_(NBT_KEY_DISTANCE);
                    totalDistance += horizontalDistance;
                    fractureData.m_128347_(NBT_KEY_DISTANCE, totalDistance);
                    modData.m_128365_(FRACTURE_DATA_KEY, fractureData);
                    persistentData.m_128365_("relief_station", modData);
                    NetworkHandler.syncDistance((ServerPlayer) player);
                    lastPos[0] = currX;
                    lastPos[1] = currZ;
                }
            }
        }

        // Thresholds tighten as amplifier rises: 5.8, 4.4 and 2.5 blocks/s for 3, 5 and 7 damage,
        // and only this tick's speed is tested.
        if (player.f_19797_ % 20 == 0) {
            if (amplifier == 0 && speed >= 5.8) {
                player.m_6469_(damageSource, 3.0F);
            }
            if (amplifier == 1 && speed >= 4.4) {
                player.m_6469_(damageSource, 5.0F);
            }
            if (amplifier == 2 && speed >= 2.5) {
                player.m_6469_(damageSource, 7.0F);
            }
        }
        // Amplifier 3 hits once per bout of movement, because the starting flag blocks repeats
        // until a zero-speed tick clears it.
        if (speed > 0 && amplifier == 3) {
            CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
            if (!moddata.m_128471_("starting")) {
                player.m_6469_(damageSource, 9.0F);
                moddata.m_128379_("starting", true);
                player.getPersistentData().m_128365_("relief_station", moddata);
            }
        }
        if (speed == 0) {
            CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
            moddata.m_128379_("starting", false);
            player.getPersistentData().m_128365_("relief_station", moddata);
        }
        super.m_6742_(livingEntity, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // 每tick调用 m_6742_
    }
}
