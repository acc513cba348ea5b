/*
 * Chooses the full-body figure's walk or idle loop each frame and registers two one-shot taunts
 * that other code starts by name. The handler stops choosing loops while a taunt or the death
 * animation is running.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.SpriteManFullBody;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class SpriteManFullBodyAnimationController extends AnimationController<SpriteManFullBody> {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.sprite_man_full_body.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.sprite_man_full_body.walk");
    private static final RawAnimation TAUNT_POINT = RawAnimation.begin().thenPlay("animation.sprite_man_full_body.taunt_point");
    private static final RawAnimation SUDDEN_DEATH_TAUNT = RawAnimation.begin().thenPlay("animation.sprite_man_full_body.sudden_death_taunt");

    public SpriteManFullBodyAnimationController(SpriteManFullBody entity) {
        super(entity, "controller", 0, state -> {
            SpriteManFullBody spriteMan = state.getAnimatable();
            // Returning CONTINUE without setting an animation leaves the current triggered clip
            // playing. Without this check, WALK or IDLE would overwrite a taunt or the death clip
            // on the next frame.
            if (spriteMan.isTaunting() || spriteMan.isDeathAnimationStarted()) {
                return PlayState.CONTINUE;
            }
            return state.setAndContinue(state.isMoving() ? WALK : IDLE);
        });

        this.triggerableAnim("taunt_point", TAUNT_POINT);
        this.triggerableAnim("sudden_death_taunt", SUDDEN_DEATH_TAUNT);
    }
}
