// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustSee and mustReach are ignored in this stub, unlike Minecraft, where they require line of
     * sight and a reachable path to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** The nearest entity of the class within the follow range, now and then. */
    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double range = getFollowDistance();
        targetMob = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
                        e -> canAttack(e) && (selector == null || selector.test(e)) && mob.m_20280_(e) <= range * range)
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return targetMob != null;
    }

    @Override public void m_8056_() { mob.setTarget(targetMob); }
}
