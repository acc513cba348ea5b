// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (host class; not the real code).
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected boolean f_36703_;
    private double baseDamage = 2.0D;
    private boolean critArrow;
    private int knockback;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level) {
        this(type, level);
        setPos(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
        setOwner(owner);
        if (owner instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    /**
     * Flies by its motion (gravity 0.05, drag 0.99); on the way it hits the first living entity whose box it
     * enters or the first non-air block, in quarter-block steps. Stuck arrows stay 1200 ticks.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            if (++life >= 1200) m_146870_();
            return;
        }
        Vec3 from = m_20182_(), motion = m_20184_();
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() * 4));
        for (int i = 1; i <= steps && !m_213877_() && !f_36703_; i++) {
            Vec3 p = from.add(motion.m_82490_((double) i / steps));
            List<LivingEntity> hit = m_9236_().m_6443_(LivingEntity.class, new AABB(p, p).m_82400_(0.25D),
                    e -> e != m_19749_() && e.m_6084_() && !e.m_5833_());
            if (!hit.isEmpty()) {
                setPos(p.x, p.y, p.z);
                m_5790_(new EntityHitResult(hit.get(0), p));
                return;
            }
            BlockPos pos = BlockPos.m_274561_(p.x, p.y, p.z);
            if (!m_9236_().m_8055_(pos).m_60795_()) {
                // The hit always names the top face; Minecraft's ray cast gives the face actually
                // struck.
                m_8060_(new BlockHitResult(p, Direction.UP, pos, false));
                return;
            }
        }
        if (m_213877_() || f_36703_) return;
        setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
        // Drag stays 0.99 in water too, unlike Minecraft, which slows arrows more there.
        m_20256_(motion.m_82490_(0.99D).add(0, -0.05D, 0));
        if (m_20186_() < m_9236_().m_141937_() - 64) m_146870_();
    }

    /** Hurts the entity by speed x base damage (more when critical), knocks it back; the arrow is used up either way. */
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Vec3 motion = m_20184_();
        int damage = (int) Math.ceil(Math.min(motion.m_82553_() * baseDamage, Integer.MAX_VALUE));
        if (critArrow) damage += f_19796_.m_188503_(damage / 2 + 2);
        LivingEntity owner = m_19749_() instanceof LivingEntity le ? le : null;
        if (target.m_6469_(m_269291_().m_269299_(this, owner), damage)) {
            Vec3 push = new Vec3(motion.x, 0, motion.z).m_82541_().m_82490_(knockback * 0.6D);
            if (knockback > 0) target.m_20256_(target.m_20184_().add(push.x, 0.1D, push.z));
        }
        // A rejected hit also discards the arrow here; in Minecraft it bounces back off the
        // target.
        m_146870_();
    }

    /** Sticks in the block where it hit. */
    protected void m_8060_(BlockHitResult result) {
        Vec3 at = result.m_82450_();
        setPos(at.x, at.y, at.z);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
        critArrow = false;
    }

    protected abstract ItemStack m_7941_();

    public void m_36781_(double damage) { baseDamage = damage; }
    public double m_36789_() { return baseDamage; }
    public void m_36762_(boolean crit) { critArrow = crit; }
    public void m_36735_(int knockback) { this.knockback = knockback; }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
