// Stand-in for net.minecraft.world.entity.animal.Turtle (host class; not the real code).
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Its on-land test reads any fluid at the feet block, not the game's in-water check.
 */
public class Turtle extends PathfinderMob {
    /** Baby turtles out of water. */
    public static final Predicate<LivingEntity> f_30122_ = e -> e instanceof Turtle t && t.baby
            && t.m_9236_().m_6425_(t.m_20183_()).m_76178_();
    private boolean baby;

    public Turtle(EntityType<? extends Turtle> type, Level level) { super(type, level); }

    @Override public void m_6863_(boolean baby) { this.baby = baby; }
}
