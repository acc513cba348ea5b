// Stand-in for net.minecraft.world.entity.ai.control.LookControl (host class; not the real code).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected boolean lookAtRequested;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public void setLookAt(double x, double y, double z) {
        wantedX = x; wantedY = y; wantedZ = z;
        lookAtRequested = true;
    }

    /** Turns the mob's head toward the asked point (once per request). */
    public void tick() {
        if (!lookAtRequested) return;
        lookAtRequested = false;
        double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_();
        if (dx * dx + dz * dz > 1.0E-7) mob.m_5616_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
