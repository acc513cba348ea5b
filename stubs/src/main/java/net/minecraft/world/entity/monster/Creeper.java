// Stand-in for net.minecraft.world.entity.monster.Creeper (host class; not the real code).
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    protected int f_32272_ = 3;
    private int oldSwell, swell, swellDir = -1;
    private final int maxSwell = 30;
    private boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /** Swells by its swell direction while alive; explodes when the swell reaches its maximum. */
    @Override
    public void m_8119_() {
        if (m_6084_()) {
            oldSwell = swell;
            // No priming sound plays when swelling starts, unlike Minecraft.
            swell = Math.max(0, swell + swellDir);
            if (swell >= maxSwell) {
                swell = maxSwell;
                explodeCreeper();
                if (m_213877_()) return;
            }
        }
        super.m_8119_();
    }

    private void explodeCreeper() {
        if (m_9236_().f_46443_) return;
        f_20890_ = true;
        m_9236_().explode(this, m_20185_(), m_20186_(), m_20189_(), f_32272_ * (m_7090_() ? 2.0F : 1.0F), Level.ExplosionInteraction.MOB);
        // Minecraft also releases the creeper's potion effects as a lingering cloud here, which
        // this stub does not.
        m_146870_();
    }

    public int getSwellDir() { return swellDir; }
    public void setSwellDir(int dir) { swellDir = dir; }

    public float m_32320_(float partialTick) {
        return (oldSwell + (swell - oldSwell) * partialTick) / (maxSwell - 2);
    }

    /** A creeper does not strike; it only swells. */
    @Override
    public boolean m_7327_(Entity target) { return true; }

    public boolean m_7090_() { return powered; }

    @Override
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        super.m_8038_(level, lightning);
        powered = true;
    }
}
