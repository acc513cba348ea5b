/*
 * A static-only helper that adds a single controller, named movement, to a creeper's GeckoLib
 * controller registrar. It keeps no instance state.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.WanderingCreeper;

import net.minecraft.world.entity.ai.attributes.Attributes;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public final class WanderingCreeperAnimationController {
    private static final RawAnimation STOP = RawAnimation.begin().thenLoop("animation.vanilla_creeper.stop");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.vanilla_creeper.walk");

    private WanderingCreeperAnimationController() {
    }

    public static void register(WanderingCreeper entity, AnimatableManager.ControllerRegistrar controllers) {
        // The two transition ticks blend the switch between the WALK and STOP loops.
        controllers.add(new AnimationController<WanderingCreeper>(entity, "movement", 2, state -> {
            // The 0.25 divisor means an m_21133_ value of 0.25 plays the walk at normal speed. A
            // value of 0.375 gives 1.5x speed, and 0.125 gives half speed.
            if (state.isMoving()) {
                // Scale the walk animation with the entity's movement speed
                state.setControllerSpeed((float) (entity.m_21133_(Attributes.f_22279_) / 0.25D));
                return state.setAndContinue(WALK);
            }

            // Speed is reset to 1.0 so the standing loop does not keep the last walking rate.
            state.setControllerSpeed(1.0F);
            return state.setAndContinue(STOP);
        }));
    }
}
