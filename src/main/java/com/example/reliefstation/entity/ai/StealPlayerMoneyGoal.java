/*
 * Makes a WanderingVillager approach the nearest suitable player within range in clear weather
 * and, within 2.2 blocks, starts the theft through startSteal. The villager owns the steal state
 * and its cooldown. This goal only reads canStartSteal, isStealing and isStealOnCooldown, and
 * drives movement and gaze. While a steal runs, the villager stands still and keeps looking at the
 * target.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingVillager;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class StealPlayerMoneyGoal extends Goal {
    private final WanderingVillager villager;
    private final double speed;
    private final float range;
    private Player target;

    public StealPlayerMoneyGoal(WanderingVillager villager, double speed, float range) {
        this.villager = villager;
        this.speed = speed;
        this.range = range;
        // Takes both the movement and look flags, so other goals that need either are held off
        // while it runs.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!(this.villager.m_9236_() instanceof ServerLevel level)) return false;

        // only start when the villager allows a new steal
        if (!this.villager.canStartSteal()) return false;

        // do not steal in bad weather
        if (level.m_46471_() || level.m_46470_()) return false;

        Player player = level.m_45930_(this.villager, this.range);
        // Spectators and players with the f_35937_ ability flag set are never chosen.
        if (player == null || player.m_5833_() || player.m_150110_().f_35937_) return false;

        this.target = player;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (!(this.villager.m_9236_() instanceof ServerLevel level)) return false;
        if (level.m_46471_() || level.m_46470_()) return false;

        // During a steal only the target's survival matters; distance and cooldown are ignored
        // until the villager leaves its stealing state.
        if (this.villager.isStealing()) {
            return this.target != null && this.target.m_6084_();
        }

        if (this.target == null || !this.target.m_6084_() || this.villager.isStealOnCooldown()) return false;

        // Outside a steal the chase continues up to range plus 2, compared squared: with range 8
        // the limit is 100, that is 10 blocks.
        return this.villager.m_20280_(this.target) <= (this.range + 2.0f) * (this.range + 2.0f);
    }

    @Override
    public void m_8037_() {
        if (!(this.villager.m_9236_() instanceof ServerLevel level)) return;
        // Weather turning bad mid-run halts movement at once instead of waiting for the next
        // m_8045_ check.
        if (level.m_46471_() || level.m_46470_()) {
            this.m_8041_();
            return;
        }
        if (this.target == null) return;

        if (this.villager.isStealing()) {
            this.villager.m_21573_().m_26573_();
            this.villager.m_21563_().m_24960_(this.target, 30.0f, 30.0f);
            return;
        }

        this.villager.m_21563_().m_24960_(this.target, 30.0f, 30.0f);
        this.villager.m_21573_().m_5624_(this.target, this.speed);

        // 2.2 squared is 4.84, compared with the squared distance so no square root is needed.
        double reach = 2.2;
        if (this.villager.m_20280_(this.target) <= reach * reach) {
            this.villager.startSteal(this.target);
        }
    }

    @Override
    public void m_8041_() {
        // only clear navigation and target
        this.villager.m_21573_().m_26573_();
        // Leaves the villager's stealing state untouched; the panic goal is one place that clears
        // it.
        this.target = null;
    }
}
