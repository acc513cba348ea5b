// Stand-in for net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob);
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** Targets the mob's last attacker, unless it is of an ignored class. */
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (!canAttack(attacker) || attacker == mob.getTarget()) return false;
        if (mob.m_20280_(attacker) > getFollowDistance() * getFollowDistance()) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
        targetMob = attacker;
        return true;
    }

    @Override public void m_8056_() { mob.setTarget(targetMob); }
}
