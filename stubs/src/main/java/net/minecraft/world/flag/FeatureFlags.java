// Stand-in for net.minecraft.world.flag.FeatureFlags (host class; not the real code).
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();

    private FeatureFlags() {}
}
