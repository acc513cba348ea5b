/*
 * Registers two GeckoLib controllers on a skeleton. The movement controller picks a walk or
 * standing loop, with the walk scaled by m_21133_. The action controller plays only the bow or
 * sword attack clips triggered by name under attack_with_bow and attack_with_sword.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.WanderingSkeleton;

import net.minecraft.world.entity.ai.attributes.Attributes;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public final class WanderingSkeletonAnimationController {
    private static final RawAnimation STOP = RawAnimation.begin().thenLoop("animation.vanilla_skeleton.stop");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.vanilla_skeleton.walk");
    private static final RawAnimation BOW = RawAnimation.begin().thenPlay("animation.vanilla_skeleton.attack_with_bow");
    private static final RawAnimation SWORD = RawAnimation.begin().thenPlay("animation.vanilla_skeleton.attack_with_sword");

    private WanderingSkeletonAnimationController() {
    }

    public static void register(WanderingSkeleton entity, AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<WanderingSkeleton>(entity, "movement", 2, state -> {
            if (state.isMoving()) {
                // With the 0.25 divisor, an m_21133_ value of 0.3 gives a controller speed of 1.2,
                // and 0.2 gives 0.8.
                state.setControllerSpeed((float) (entity.m_21133_(Attributes.f_22279_) / 0.25D));
                return state.setAndContinue(WALK);
            }

            // Speed is reset to 1.0 when still so STOP does not inherit the walking rate.
            state.setControllerSpeed(1.0F);
            return state.setAndContinue(STOP);
        }));

        // The handler always returns STOP, so this controller plays nothing except a triggered
        // attack. The speed handler plays those attack clips at double speed whenever m_6117_
        // returns true.
        controllers.add(new AnimationController<WanderingSkeleton>(entity, "action", 0, state -> PlayState.STOP)
                .triggerableAnim("attack_with_bow", BOW)
                .triggerableAnim("attack_with_sword", SWORD)
                .setAnimationSpeedHandler(animatable -> animatable.m_6117_() ? 2.0D : 1.0D));
    }
}
