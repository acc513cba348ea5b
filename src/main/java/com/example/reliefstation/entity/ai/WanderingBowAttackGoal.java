/*
 * A bow attack goal for a WanderingSkeleton that treats the skeleton as armed only when its
 * main-hand item is the mod's wandering bow. It plays the skeleton's attack_with_bow animation on
 * the tick it begins using that bow.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingSkeleton;
import com.example.reliefstation.items.ModItems;

import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;

public class WanderingBowAttackGoal extends RangedBowAttackGoal<WanderingSkeleton> {
    private final WanderingSkeleton skeleton;

    public WanderingBowAttackGoal(WanderingSkeleton skeleton, double moveSpeedAmp, int attackInterval, float attackRadius) {
        super(skeleton, moveSpeedAmp, attackInterval, attackRadius);
        this.skeleton = skeleton;
    }

    @Override
    protected boolean m_25803_() {
        return skeleton.m_21205_().m_150930_(ModItems.WANDERING_BOW.get());
    }

    @Override
    public void m_8037_() {
        // Comparing item use before and after the inherited tick catches only the start of a draw,
        // so the animation fires once per draw rather than on every drawing tick.
        boolean wasUsingBow = skeleton.m_6117_();
        super.m_8037_();
        if (!wasUsingBow && skeleton.m_6117_()) {
            skeleton.triggerAnim("action", "attack_with_bow");
        }
    }
}
