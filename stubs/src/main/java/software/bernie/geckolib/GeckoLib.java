// Stand-in for software.bernie.geckolib.GeckoLib (host class; not the real code).
package software.bernie.geckolib;

public final class GeckoLib {
    public static boolean initialized;

    /**
     * Only sets the flag, unlike GeckoLib's real setup.
     */
    public static void initialize() { initialized = true; }
}
