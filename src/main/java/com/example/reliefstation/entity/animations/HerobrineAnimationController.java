/*
 * Drives Herobrine's GeckoLib animation. A looping standby clip plays by default, and the teleport
 * and exit one-shots are started by name from other code.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.Herobrine;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class HerobrineAnimationController extends AnimationController<Herobrine> {
    private static final RawAnimation STANDBY = RawAnimation.begin().thenLoop("standby");
    private static final RawAnimation TELEPORT = RawAnimation.begin().thenPlay("teleport");
    private static final RawAnimation EXIT = RawAnimation.begin().thenPlay("exit");

    public HerobrineAnimationController(Herobrine entity) {
        // The controller uses zero transition ticks. While the entity reports a one-shot in
        // progress, the handler returns CONTINUE without setting a clip, so standby does not
        // replace the triggered teleport or exit animation.
        super(entity, "controller", 0, state -> {
            Herobrine herobrine = state.getAnimatable();
            if (herobrine.isPlayingOneShot()) {
                return PlayState.CONTINUE;
            }
            return state.setAndContinue(STANDBY);
        });

        this.triggerableAnim("teleport", TELEPORT);
        this.triggerableAnim("exit", EXIT);
    }
}
