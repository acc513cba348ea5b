// Stand-in for net.minecraft.util.RandomSource (host class; not the real code).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return create(); }
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public float m_188501_() { return r.nextFloat(); }
            public double m_188500_() { return r.nextDouble(); }
            public double m_188583_() { return r.nextGaussian(); }
            public void m_188584_(long seed) { r.setSeed(seed); }
        };
    }

    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    double m_188583_();

    default int nextInt(int bound) { return m_188503_(bound); }

    /** Restarts the sequence from this seed (host: lets a test fix the rolls). */
    default void m_188584_(long seed) { throw new UnsupportedOperationException("setSeed"); }
}
