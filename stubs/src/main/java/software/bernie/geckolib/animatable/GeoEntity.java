// Stand-in for software.bernie.geckolib.animatable.GeoEntity (host class; not the real code).
package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    // On the server the trigger is sent to the client that sees the entity's level, which plays it on its copy.
    default void triggerAnim(String controllerName, String animName) {
        Entity entity = (Entity) this;
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        if (!entity.m_9236_().f_46443_) {
            if (client != null && client.getServerLevel() == entity.m_9236_()) client.receive(level -> {
                if (level.m_6815_(entity.m_19879_()) instanceof GeoEntity copy) copy.triggerAnim(controllerName, animName);
            });
            return;
        }
        AnimationController<?> controller = getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }
}
