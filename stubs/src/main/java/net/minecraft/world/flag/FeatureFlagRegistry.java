// Stand-in for net.minecraft.world.flag.FeatureFlagRegistry (host class; not the real code).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet all = new FeatureFlagSet();

    public FeatureFlagSet m_247355_() { return all; }
}
