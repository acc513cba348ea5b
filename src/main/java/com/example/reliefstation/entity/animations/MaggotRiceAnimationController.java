/*
 * Picks the maggot's animation each frame from entity state, with no animations triggered by name.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.MaggotRice;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class MaggotRiceAnimationController extends AnimationController<MaggotRice> {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.maggot.idle");
    private static final RawAnimation CRAWL = RawAnimation.begin().thenLoop("animation.maggot.crawl");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("animation.maggot.hurt");

    public MaggotRiceAnimationController(MaggotRice entity) {
        super(entity, "controller", 0, state -> {
            MaggotRice maggotRice = state.getAnimatable();
            // A positive f_20916_ takes priority over movement, so the hurt clip plays until that
            // field is zero again. Otherwise CRAWL loops while GeckoLib reports movement, and IDLE
            // loops when the entity is still.
            if (maggotRice.f_20916_ > 0) {
                return state.setAndContinue(HURT);
            }
            return state.setAndContinue(state.isMoving() ? CRAWL : IDLE);
        });
    }
}
