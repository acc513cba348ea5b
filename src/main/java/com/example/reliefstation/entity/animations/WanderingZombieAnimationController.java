/*
 * Registers a movement controller and an action controller on a zombie. Movement switches between
 * walk and standing loops, and action plays the attack clip only when it is triggered by name.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.WanderingZombie;

import net.minecraft.world.entity.ai.attributes.Attributes;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public final class WanderingZombieAnimationController {
    private static final RawAnimation STOP = RawAnimation.begin().thenLoop("animation.vanilla_zombie.stop");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.vanilla_zombie.walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.vanilla_zombie.attack");

    private WanderingZombieAnimationController() {
    }

    public static void register(WanderingZombie entity, AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<WanderingZombie>(entity, "movement", 2, state -> {
            if (state.isMoving()) {
                // This divisor is 0.23 rather than the 0.25 used for the other mobs. An m_21133_
                // value of 0.23 therefore yields normal speed, and 0.46 yields 2.0.
                state.setControllerSpeed((float) (entity.m_21133_(Attributes.f_22279_) / 0.23D));
                return state.setAndContinue(WALK);
            }

            // Resetting to 1.0 keeps STOP from playing at the last walking rate.
            state.setControllerSpeed(1.0F);
            return state.setAndContinue(STOP);
        }));

        // The handler always returns STOP, so nothing plays on this controller until attack is
        // triggered.
        controllers.add(new AnimationController<WanderingZombie>(entity, "action", 0, state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK));
    }
}
