// Stand-in for net.minecraft.util.Mth (host class; not the real code).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * Uses exact Math.sin, where the real method reads a precomputed sine table.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14165_(double d) { return (int) Math.ceil(d); }
    public static int m_14167_(float f) { return (int) Math.ceil(f); }
    public static float m_216267_(RandomSource r, float min, float max) { return min >= max ? min : r.m_188501_() * (max - min) + min; }
}
