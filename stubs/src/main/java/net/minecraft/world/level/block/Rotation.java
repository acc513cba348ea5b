// Stand-in for net.minecraft.world.level.block.Rotation (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Turns a horizontal direction clockwise by this rotation's quarter turns. */
    public Direction m_55954_(Direction d) {
        if (!d.m_122434_().m_122479_()) return d;
        for (int i = 0; i < ordinal(); i++) d = d.getClockWise();
        return d;
    }
}
