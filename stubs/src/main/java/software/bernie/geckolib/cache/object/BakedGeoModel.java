// Stand-in for software.bernie.geckolib.cache.object.BakedGeoModel (host class; not the real code).
package software.bernie.geckolib.cache.object;

/**
 * Empty here; GeckoLib's model holds its bones.
 */
public class BakedGeoModel {
}
