// Stand-in for software.bernie.geckolib.renderer.GeoRenderer (host class; not the real code).
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Empty here; GeckoLib's interface declares the rendering methods.
 */
public interface GeoRenderer<T extends GeoAnimatable> {
}
