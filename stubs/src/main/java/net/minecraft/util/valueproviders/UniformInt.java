// Stand-in for net.minecraft.util.valueproviders.UniformInt (host class; not the real code).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    private final int min, max;

    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }

}
