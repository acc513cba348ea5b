// Stand-in for net.minecraft.world.level.dimension.DimensionType (host class; not the real code).
package net.minecraft.world.level.dimension;

public final class DimensionType {
}
