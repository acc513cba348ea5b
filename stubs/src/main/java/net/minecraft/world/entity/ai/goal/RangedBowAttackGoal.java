// Stand-in for net.minecraft.world.entity.ai.goal.RangedBowAttackGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final int attackIntervalMin;
    private final float attackRadiusSqr;
    private int attackTime = -1;
    private int useTicks;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadiusSqr = attackRadius * attackRadius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean m_8036_() { return mob.getTarget() != null && m_25803_(); }

    protected boolean m_25803_() { return mob.m_21205_().m_41720_() instanceof BowItem; }

    @Override public boolean m_8045_() { return (m_8036_() || !mob.m_21573_().m_26571_()) && m_25803_(); }

    @Override
    public void m_8041_() {
        attackTime = -1;
        useTicks = 0;
        // Minecraft stops the item use here rather than releasing it, and also clears the
        // aggressive flag.
        mob.releaseUsingItem();
    }


    /** Closes in until within the attack radius, draws the bow for 20 ticks, shoots, waits the interval. */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.getTarget();
        if (target == null) return;
        if (mob.m_20280_(target) <= attackRadiusSqr) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The shot never waits for line of sight here, unlike Minecraft, which only draws and
        // fires while it sees the target.
        if (mob.m_6117_()) {
            if (++useTicks >= 20) {
                mob.releaseUsingItem();
                mob.m_6504_(target, BowItem.m_40661_(useTicks));
                useTicks = 0;
                attackTime = attackIntervalMin;
            }
        } else if (--attackTime <= 0) {
            useTicks = 0;
            mob.m_6672_(InteractionHand.MAIN_HAND);
        }
    }
}
