/*
 * A panic goal for a WanderingVillager that clears the stealing state before the inherited panic
 * run begins, so the steal goal no longer holds the villager in place. The constructor's cast
 * requires a WanderingVillager.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

public class WanderVillagerPanicGoal extends PanicGoal {
    private final WanderingVillager villager;

    public WanderVillagerPanicGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
        this.villager = (WanderingVillager) mob;
    }

    @Override
    public void m_8056_() {
        // 開始 panic 時停止偷竊
        this.villager.setStealing(false);
        super.m_8056_();
    }
}
