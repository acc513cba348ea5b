// Stand-in for software.bernie.geckolib.animatable.GeoEntity (host class; not the real code).
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    // One JVM: the trigger reaches the controller directly (no packet).
    default void triggerAnim(String controllerName, String animName) {
        AnimationController<?> controller = getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }
}
