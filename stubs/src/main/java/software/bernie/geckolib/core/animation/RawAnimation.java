// Stand-in for software.bernie.geckolib.core.animation.RawAnimation (host class; not the real code).
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    /**
     * Stage keeps a loop flag, not GeckoLib's loop type and wait ticks.
     */
    public record Stage(String animationName, boolean loop) {}

    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String name) { stages.add(new Stage(name, false)); return this; }

    public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }

    public List<Stage> getAnimationStages() { return stages; }

    @Override
    public String toString() { return stages.toString(); }
}
