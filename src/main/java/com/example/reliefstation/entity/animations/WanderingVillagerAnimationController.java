/*
 * Maps the villager's string animation state onto looping stop, walk and run clips. It also
 * registers a triggerable steal clip, and a custom instruction keyframe in that clip calls back
 * into the entity to complete the steal.
 */
package com.example.reliefstation.entity.animations;

import com.example.reliefstation.entity.custom.WanderingVillager;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

public class WanderingVillagerAnimationController extends AnimationController<WanderingVillager> {
    private static final RawAnimation STOP_ANIM = RawAnimation.begin().thenLoop("animation.wandering_villager.stop");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.wandering_villager.walk");
    private static final RawAnimation RUN_ANIM = RawAnimation.begin().thenLoop("animation.wandering_villager.run");
    private static final RawAnimation STEAL_ANIM = RawAnimation.begin().thenPlay("animation.wandering_villager.steal");

    public WanderingVillagerAnimationController(WanderingVillager entity) {
        super(entity, "controller", 0, state -> {
            String animState = state.getAnimatable().getAnimationState();
            // While the state is steal, the handler sets nothing, so the triggered steal clip
            // keeps playing instead of being replaced by a loop.
            if ("steal".equals(animState)) {
                return PlayState.CONTINUE;
            }

            // Any unrecognised state string falls to the default and shows the standing loop, the
            // same as stop.
            return switch (animState) {
                case "stop" -> state.setAndContinue(STOP_ANIM);
                case "walk" -> state.setAndContinue(WALK_ANIM);
                case "run" -> state.setAndContinue(RUN_ANIM);
                default -> state.setAndContinue(STOP_ANIM);
            };
        });

        this.triggerableAnim("steal", STEAL_ANIM);
        // This handler runs on custom instruction keyframes. The null checks skip keyframes
        // without data or instructions. finishStealIfPossible runs only when the instruction text
        // contains steal_done, which keeps the steal's completion in step with the animation.
        this.setCustomInstructionKeyframeHandler(event -> {
            CustomInstructionKeyframeData data = event.getKeyframeData();
            if (data != null && data.getInstructions() != null && data.getInstructions().contains("steal_done")) {
                entity.finishStealIfPossible();
            }
        });
    }
}
