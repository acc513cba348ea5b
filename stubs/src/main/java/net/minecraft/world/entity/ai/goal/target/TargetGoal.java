// Stand-in for net.minecraft.world.entity.ai.goal.target.TargetGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) { this.mob = mob; }

    protected double getFollowDistance() { return mob.m_21133_(Attributes.f_22277_); }

    /** A living, attackable entity (not a spectator or creative player) other than the mob. */
    protected boolean canAttack(LivingEntity e) {
        return e != null && e != mob && e.m_6084_() && !(e instanceof Player p && (p.m_5833_() || p.m_7500_()));
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.getTarget();
        if (target == null) target = targetMob;
        // Teammates are not excluded here, unlike Minecraft, which drops a target on the mob's own
        // team.
        if (!canAttack(target)) return false;
        double range = getFollowDistance();
        if (mob.m_20280_(target) > range * range) return false;
        mob.setTarget(target);
        return true;
    }

    @Override
    public void m_8041_() {
        mob.setTarget(null);
        targetMob = null;
    }
}
