// Stand-in for net.minecraft.world.level.levelgen.Heightmap (host class; not the real code).
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /** The stand-in answers every type from the highest non-air block. */
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
