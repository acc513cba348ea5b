/*
 * A melee attack goal for a WanderingSkeleton that may start or continue only while the skeleton's
 * m_21206_ stack is one of the two blood swords.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingSkeleton;
import com.example.reliefstation.items.ModItems;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.item.ItemStack;

public class WanderingSwordAttackGoal extends MeleeAttackGoal {
    private final WanderingSkeleton skeleton;

    public WanderingSwordAttackGoal(WanderingSkeleton skeleton, double speedModifier) {
        // The false argument makes the inherited goal stop pursuing a target it can no longer see.
        super(skeleton, speedModifier, false);
        this.skeleton = skeleton;
    }

    @Override
    public boolean m_8036_() {
        // 只檢查手持武器是否為劍
        return isHoldingSword() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Rechecking on continue ends the attack as soon as the sword is swapped away mid-fight.
        return isHoldingSword() && super.m_8045_();
    }

    private boolean isHoldingSword() {
        ItemStack stack = skeleton.m_21206_();
        // Either blood sword qualifies; any other item, including an empty stack, fails both
        // checks.
        return stack.m_150930_(ModItems.BLOOD_STONE_SWORD.get()) ||
               stack.m_150930_(ModItems.BLOOD_CRYSTAL_SWORD.get());
    }
}
