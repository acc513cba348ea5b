// Stand-in for net.minecraft.world.entity.ai.goal.PanicGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX, posY, posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** Panics while the last attacker is known: picks a spot up to 5 blocks away from it. */
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        // Only a known attacker starts a panic in this stub, while Minecraft also panics a mob
        // that is on fire or freezing.
        if (attacker == null) return false;
        var r = mob.m_217043_();
        double dx = mob.m_20185_() - attacker.m_20185_(), dz = mob.m_20189_() - attacker.m_20189_();
        double len = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
        posX = mob.m_20185_() + dx / len * 5 + r.m_188503_(5) - 2;
        posY = mob.m_20186_();
        posZ = mob.m_20189_() + dz / len * 5 + r.m_188503_(5) - 2;
        return true;
    }

    @Override public void m_8056_() { mob.m_21573_().m_26519_(posX, posY, posZ, speedModifier); }
    @Override public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
}
