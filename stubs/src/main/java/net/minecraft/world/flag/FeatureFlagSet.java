// Stand-in for net.minecraft.world.flag.FeatureFlagSet (host class; not the real code).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
