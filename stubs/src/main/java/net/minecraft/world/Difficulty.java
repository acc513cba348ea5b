// Stand-in for net.minecraft.world.Difficulty (host class; not the real code).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() { return ordinal(); }
}
