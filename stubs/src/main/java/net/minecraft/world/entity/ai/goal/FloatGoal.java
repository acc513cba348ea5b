// Stand-in for net.minecraft.world.entity.ai.goal.FloatGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    /** Floats up while the block at the mob's feet holds a liquid. */
    @Override public boolean m_8036_() { return !mob.m_9236_().m_6425_(mob.m_20183_()).m_76178_(); }
    @Override public void m_8037_() { mob.setPos(mob.m_20185_(), mob.m_20186_() + 0.04, mob.m_20189_()); }
}
