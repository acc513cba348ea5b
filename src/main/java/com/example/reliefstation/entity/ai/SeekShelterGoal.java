/*
 * Steers a WanderingVillager toward shelter while rain or thunder falls on it, using the spot
 * returned by findNearbyShelter(24), and stops its path on arrival. It coordinates with the
 * villager through the seeking-shelter flag, which the stroll and look goals also read, and
 * through the villager's shelter cooldown. Its own findCooldownTicks throttles searches. m_8036_
 * decides each tick whether to start, m_8056_ begins pathing, m_8037_ checks arrival, and m_8041_
 * resets the flag and arms the full cooldown.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.entity.custom.WanderingVillager;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class SeekShelterGoal extends Goal {
    private final WanderingVillager villager;
    private final double speedModifier;
    private final int minCooldownTicks;
    private BlockPos targetShelterPos;
    /**
     * Counts down once per m_8036_ call while positive; it is set to 100 after a failed search, 10
     * for an unusable spot and 20 after a failed path, and cleared on stop.
     */
    private int findCooldownTicks = 0;

    public SeekShelterGoal(WanderingVillager villager, double speedModifier, int minCooldownTicks) {
        this.villager = villager;
        this.speedModifier = speedModifier;
        this.minCooldownTicks = minCooldownTicks;
        // Claims only the movement flag, so looking goals can still run alongside.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Runs only on the server and only for a living villager.
        if (villager.m_9236_().m_5776_() || !villager.m_6084_()) return false;

        if (villager.isOnShelterCooldown()) return false;

        // The countdown is spent here, so a value of 100 skips the next 100 checks before another
        // search.
        if (findCooldownTicks > 0) {
            findCooldownTicks--;
            return false;
        }

        // When the weather clears, a villager still flagged as seeking gets a shortened cooldown
        // of half the minimum but at least 20 ticks: minCooldownTicks 30 gives 20, and 200 gives
        // 100.
        if (!isBadWeather()) {
            if (villager.isSeekingShelter()) {
                villager.setSeekingShelter(false);
                villager.setShelterCooldown(Math.max(20, minCooldownTicks / 2));
            }
            targetShelterPos = null;
            return false;
        }

        // Bad weather with no rain reaching the villager means it is already covered, so any
        // current path is dropped.
        if (!villager.isRainingOnMe()) {
            villager.setSeekingShelter(false);
            villager.m_21573_().m_26573_();
            targetShelterPos = null;
            return false;
        }

        // The flag is raised before searching, so the stroll goal yields even when no shelter
        // turns up.
        villager.setSeekingShelter(true);
        BlockPos shelter = villager.findNearbyShelter(24);
        if (shelter == null) {
            findCooldownTicks = 100;
            return false;
        }
        // A usable spot needs a solid block below and air at the spot and above it, enough room
        // for the villager to stand; otherwise it retries after 10 ticks.
        if (!isValidTargetPosition(shelter)) {
            findCooldownTicks = 10;
            return false;
        }

        targetShelterPos = shelter;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!isBadWeather()) return false;
        if (targetShelterPos == null) return false;
        if (!villager.isRainingOnMe()) return false;
        // Keeps running until navigation reports done, which also covers arrival, because m_8037_
        // stops the path there.
        return !villager.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        if (targetShelterPos == null) return;
        // Aims at the block's horizontal centre at its floor height.
        boolean started = villager.m_21573_().m_26519_(
                targetShelterPos.m_123341_() + 0.5,
                targetShelterPos.m_123342_(),
                targetShelterPos.m_123343_() + 0.5,
                speedModifier
        );
        if (started) {
            villager.setSeekingShelter(true);
        } else {
            ReliefStation.LOGGER.warn("SeekShelterGoal: path failed to {}", targetShelterPos);
            targetShelterPos = null;
            villager.setSeekingShelter(false);
            villager.setShelterCooldown(20);
            findCooldownTicks = 20;
        }
    }

    @Override
    public void m_8037_() {
        if (targetShelterPos == null) return;
        // A squared distance to the block's centre below 0.5, roughly 0.7 blocks, counts as
        // arrival; the cleared target then lets m_8045_ end the goal.
        if (villager.m_20238_(Vec3.m_82512_(targetShelterPos)) < 0.5) {
            villager.m_21573_().m_26573_();
            targetShelterPos = null;
        }
    }

    @Override
    public void m_8041_() {
        villager.m_21573_().m_26573_();
        villager.setSeekingShelter(false);
        // Every stop, arrival included, arms the full cooldown so the villager does not search
        // again at once.
        villager.setShelterCooldown(minCooldownTicks);
        targetShelterPos = null;
        findCooldownTicks = 0;
    }

    private boolean isBadWeather() {
        return villager.m_9236_().m_46471_() || villager.m_9236_().m_46470_();
    }

    private boolean isValidTargetPosition(BlockPos pos) {
        return villager.m_9236_().m_8055_(pos.m_7495_()).m_280296_() &&
                villager.m_9236_().m_8055_(pos).m_60795_() &&
                villager.m_9236_().m_8055_(pos.m_7494_()).m_60795_();
    }
}
