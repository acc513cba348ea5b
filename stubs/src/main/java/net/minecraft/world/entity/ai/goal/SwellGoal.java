// Stand-in for net.minecraft.world.entity.ai.goal.SwellGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;

public class SwellGoal extends Goal {
    private final Creeper creeper;
    private LivingEntity target;

    public SwellGoal(Creeper creeper) {
        this.creeper = creeper;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = creeper.getTarget();
        return creeper.getSwellDir() > 0 || t != null && creeper.m_20280_(t) < 9.0;
    }

    @Override public void m_8056_() { creeper.m_21573_().m_26573_(); target = creeper.getTarget(); }
    @Override public void m_8041_() { target = null; }

    @Override
    public void m_8037_() {
        // No line-of-sight check here, unlike Minecraft, which also stops swelling while the
        // target is unseen.
        if (target == null || !target.m_6084_() || creeper.m_20280_(target) > 49.0) creeper.setSwellDir(-1);
        else creeper.setSwellDir(1);
    }
}
