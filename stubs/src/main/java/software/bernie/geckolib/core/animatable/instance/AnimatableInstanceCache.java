// Stand-in for software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache (host class; not the real code).
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    // Built on first use: the animatable registers its controllers then.
    public AnimatableManager<?> getManagerForId(long uniqueId) {
        // uniqueId is ignored, so one manager serves every id, unlike GeckoLib's instanced cache.
        if (manager == null) manager = new AnimatableManager<>(animatable);
        return manager;
    }
}
