// Stand-in for net.minecraft.world.entity.ai.goal.MeleeAttackGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.getTarget();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.m_6084_()) return false;
        if (target instanceof Player p && (p.m_5833_() || p.m_7500_())) return false;
        return followingTargetEvenIfNotSeen || !mob.m_21573_().m_26571_() || mob.m_20280_(target) <= getAttackReachSqr(target);
    }

    /**
     * This stub never marks the mob aggressive on start or clears that flag on stop, unlike
     * Minecraft, which does both.
     */
    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.getTarget(), speedModifier);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = mob.getTarget();
        if (target instanceof Player p && (p.m_5833_() || p.m_7500_())) mob.setTarget(null);
        mob.m_21573_().m_26573_();
    }


    @Override
    public void m_8037_() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distSqr = mob.m_20280_(target);
        if (--ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + mob.m_217043_().m_188503_(7);
            mob.m_21573_().m_5624_(target, speedModifier);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, distSqr);
    }

    protected void m_6739_(LivingEntity target, double distSqr) {
        // No arm swing comes before the hit here, unlike Minecraft, which swings the main hand
        // first.
        if (distSqr <= getAttackReachSqr(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            mob.m_7327_(target);
        }
    }

    protected double getAttackReachSqr(LivingEntity target) {
        float w = mob.getBbWidth();
        return w * 2.0F * w * 2.0F + target.getBbWidth();
    }
}
