// Stand-in for software.bernie.geckolib.core.animation.AnimationController (host class; not the real code).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    /**
     * The transition length is stored but never read, so nothing blends from one animation into
     * the next, unlike GeckoLib, which blends over this many ticks.
     */
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation triggered;
    private RawAnimation current;
    private double animationSpeed = 1.0;
    private Function<T, Double> speedHandler;
    private CustomKeyframeHandler<T> customKeyframeHandler;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return current; }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerable.put(animName, animation);
        return this;
    }

    public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> handler) {
        this.customKeyframeHandler = handler;
        return this;
    }

    public AnimationController<T> setAnimationSpeedHandler(Function<T, Double> speedHandler) {
        this.speedHandler = speedHandler;
        return this;
    }

    public void setAnimationSpeed(double speed) { this.animationSpeed = speed; }

    public void setAnimation(RawAnimation animation) { this.current = animation; }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) return false;
        triggered = animation;
        return true;
    }

    // Host frame step: a pending triggered animation becomes current for this frame; otherwise the handler chooses.
    public PlayState process(boolean moving) {
        if (speedHandler != null) animationSpeed = speedHandler.apply(animatable);
        // A triggered animation stays current only until the next process call, when the handler
        // chooses again; GeckoLib instead keeps a triggered animation playing until it finishes.
        if (triggered != null) {
            current = triggered;
            triggered = null;
            return PlayState.CONTINUE;
        }
        PlayState state = handler.handle(new AnimationState<>(animatable, moving, this));
        if (state == PlayState.STOP) current = null;
        return state;
    }

    // Host hook standing in for an animation file's instruction keyframe.
    public void fireCustomInstruction(String instructions) {
        if (customKeyframeHandler != null)
            customKeyframeHandler.handle(new CustomInstructionKeyframeEvent<>(animatable, new CustomInstructionKeyframeData(instructions)));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    @FunctionalInterface
    public interface CustomKeyframeHandler<A extends GeoAnimatable> {
        void handle(CustomInstructionKeyframeEvent<A> event);
    }
}
