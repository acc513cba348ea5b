// Stand-in for software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent (host class; not the real code).
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> {
    private final CustomInstructionKeyframeData data;

    /**
     * The animatable is dropped here, though GeckoLib's event keeps it for getAnimatable.
     */
    public CustomInstructionKeyframeEvent(T animatable, CustomInstructionKeyframeData data) {
        this.data = data;
    }

    public CustomInstructionKeyframeData getKeyframeData() { return data; }
}
