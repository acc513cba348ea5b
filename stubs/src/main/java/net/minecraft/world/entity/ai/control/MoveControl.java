// Stand-in for net.minecraft.world.entity.ai.control.MoveControl (host class; not the real code).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean hasWanted;
    private boolean moving;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed;
        hasWanted = true;
    }

    /** Moves the mob straight toward the wanted point by MOVEMENT_SPEED x speed, turning its body; no physics. */
    public void tick() {
        if (!hasWanted) {
            if (moving) mob.m_20256_(Vec3.f_82478_);
            moving = false;
            return;
        }
        hasWanted = false;
        Vec3 d = new Vec3(wantedX - mob.m_20185_(), wantedY - mob.m_20186_(), wantedZ - mob.m_20189_());
        double dist = d.m_82553_();
        double step = Math.min(dist, mob.m_21133_(Attributes.f_22279_) * speedModifier);
        if (dist < 1.0E-6 || step <= 0) return;
        Vec3 move = d.m_82490_(step / dist);
        if (move.x * move.x + move.z * move.z > 1.0E-7) {
            float yaw = (float) (Math.toDegrees(Math.atan2(move.z, move.x)) - 90.0);
            mob.m_146922_(m_24991_(mob.m_146908_(), yaw, 90.0F));
        }
        // Sets the position outright, wanted Y included, so unlike the game's jump-and-walk
        // movement a mob can rise or sink through air.
        mob.setPos(mob.m_20185_() + move.x, mob.m_20186_() + move.y, mob.m_20189_() + move.z);
        mob.m_20256_(move);
        moving = true;
    }

    protected float m_24991_(float sourceAngle, float targetAngle, float maximumChange) {
        float diff = ((targetAngle - sourceAngle) % 360.0F + 540.0F) % 360.0F - 180.0F;
        diff = Math.max(-maximumChange, Math.min(maximumChange, diff));
        float r = sourceAngle + diff;
        // Unlike the game, exactly 360 wraps to 0 here.
        return r < 0.0F ? r + 360.0F : r >= 360.0F ? r - 360.0F : r;
    }
}
