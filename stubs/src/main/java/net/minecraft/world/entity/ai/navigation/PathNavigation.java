// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation (host class; not the real code).
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Straight-line navigation: no path finding, the mob goes straight at the point or entity. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * Always true here, while Minecraft returns false when it cannot build a path to the point.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        targetPos = new Vec3(x, y, z);
        targetEntity = null;
        speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null) return false;
        targetEntity = entity;
        targetPos = null;
        speedModifier = speed;
        return true;
    }

    /** A straight path from the mob's block to the target, always reachable (no obstacles are modelled). */
    public Path m_7864_(BlockPos pos, int accuracy) {
        BlockPos from = mob.m_20183_();
        return new Path(List.of(new Node(from.m_123341_(), from.m_123342_(), from.m_123343_()),
                new Node(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())), true);
    }

    public void m_26573_() { targetPos = null; targetEntity = null; }
    public boolean m_26571_() { return targetPos == null && targetEntity == null; }

    public void tick() {
        if (targetEntity != null && !targetEntity.m_6084_()) m_26573_();
        if (m_26571_()) return;
        // Re-aims at the entity every tick, while Minecraft follows a path built once to where the
        // entity stood.
        Vec3 goal = targetEntity != null ? targetEntity.m_20182_() : targetPos;
        double reach = targetEntity != null ? 1.0 : 0.1;
        if (mob.m_20182_().distanceTo(goal) <= reach) { m_26573_(); return; }
        mob.getMoveControl().setWantedPosition(goal.x, goal.y, goal.z, speedModifier);
    }
}
