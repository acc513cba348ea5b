// Stand-in for software.bernie.geckolib.cache.object.GeoBone (host class; not the real code).
package software.bernie.geckolib.cache.object;

/**
 * Name only; GeckoLib's bone also holds transforms.
 */
public class GeoBone {
    private final String name;

    public GeoBone(String name) { this.name = name; }

    public String getName() { return name; }
}
