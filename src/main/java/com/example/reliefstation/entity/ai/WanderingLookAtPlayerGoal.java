/*
 * A look-at-player goal for a WanderingVillager that will not start while the villager is seeking
 * shelter and already under a roof; the constructor's cast requires a WanderingVillager.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

public class WanderingLookAtPlayerGoal extends LookAtPlayerGoal {
    private final WanderingVillager villager;

    public WanderingLookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> targetType, float lookDistance) {
        super(mob, targetType, lookDistance);
        this.villager = (WanderingVillager) mob;
    }

    /**
     * Only the start check is changed, so a look already running continues even after the villager
     * begins seeking shelter.
     */
    @Override
    public boolean m_8036_() {
        // 如果正在尋找避難所且頭頂有遮蔽則不看玩家
        if (villager.isSeekingShelter() && villager.hasRoofAbove(villager.m_20183_())) return false;
        return super.m_8036_();
    }
}
