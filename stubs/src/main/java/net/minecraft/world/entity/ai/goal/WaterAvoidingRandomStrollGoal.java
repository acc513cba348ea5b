// Stand-in for net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (host class; not the real code).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }

    /** The random spot, refused when it holds a liquid. */
    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        return mob.m_9236_().m_6425_(BlockPos.m_274561_(pos.x, pos.y, pos.z)).m_76178_() ? pos : null;
    }
}
