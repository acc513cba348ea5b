/*
 * Defines an arrow with base damage 4 that draws a particle trail on the client and a radial
 * particle burst on the server where it lands. On an entity hit, 20% of the health the target
 * actually lost is dealt to other living entities within EFFECT_RADIUS. A villager shot by a
 * WanderingSkeleton also takes a second hit of Float.MAX_VALUE. On a block hit, every entity in
 * the radius that passes the m_6084_ check gets a 120-tick CANT_CATCH_ME effect, and the arrow
 * then discards itself. Picking it up yields a WANDERING_ARROW item.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.items.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class WanderingArrow extends AbstractArrow {
    /**
     * Used as a sphere: the search box is inflated by this value, then candidates are kept only if
     * their squared distance to the centre is at most 25.
     */
    private static final double EFFECT_RADIUS = 5.0D;

    public WanderingArrow(EntityType<? extends WanderingArrow> type, Level level) {
        super(type, level);
        this.m_36781_(4.0D);
    }

    public WanderingArrow(EntityType<? extends WanderingArrow> type, LivingEntity owner, Level level) {
        super(type, owner, level);
        this.m_36781_(4.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the client draws the trail, and only while f_36703_ is false. Each particle drifts
        // opposite to the motion at 5% of its components.
        if (this.m_9236_().f_46443_ && !this.f_36703_ && !this.m_213877_()) {
            Vec3 motion = this.m_20184_();
            this.m_9236_().m_7106_(
                    ParticleTypes.f_123810_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    -motion.f_82479_ * 0.05D, -motion.f_82480_ * 0.05D, -motion.f_82481_ * 0.05D
            );
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        Entity target = hitResult.m_82443_();
        // Health is sampled before super so that the loss from this hit alone can be measured
        // afterwards. Targets that are not living get 0 and skip the later steps.
        float healthBefore = target instanceof LivingEntity livingTarget ? livingTarget.m_21223_() : 0.0F;
        double speed = this.m_20184_().m_82553_();
        // Raise base damage so the direct hit deals at least 3
        if (speed > 0.0D && Mth.m_14165_(speed * this.m_36789_()) < 3) {
            this.m_36781_(3.0D / speed);
        }

        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_ && target instanceof LivingEntity hitLiving) {
            // Clamped at zero so a hit that leaves health unchanged or higher yields no splash. It
            // is measured before the villager hit below, so that hit never enlarges the splash.
            // Example: health falling from 20 to 14 gives 6, and a splash of 1.2.
            float directDamage = Math.max(0.0F, healthBefore - hitLiving.m_21223_());
            if (this.m_19749_() instanceof WanderingSkeleton && hitLiving instanceof AbstractVillager && hitLiving.m_6084_()) {
                hitLiving.m_6469_(this.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), Float.MAX_VALUE);
            }
            burstOnEntityHit(hitResult.m_82450_(), hitLiving, directDamage * 0.2F);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        Vec3 center = hitResult.m_82450_();
        spawnWhiteBurst(serverLevel, center);

        AABB area = new AABB(center, center).m_82400_(EFFECT_RADIUS);
        List<LivingEntity> targets = serverLevel.m_6443_(LivingEntity.class, area,
                entity -> entity.m_6084_() && entity.m_20238_(center) <= EFFECT_RADIUS * EFFECT_RADIUS);
        for (LivingEntity living : targets) {
            living.m_7292_(new MobEffectInstance(ModeffectRegister.CANT_CATCH_ME.get(), 120, 0));
        }
        this.m_146870_();
    }

    /**
     * The burst is drawn even when there is no splash damage. The splash filter excludes only the
     * directly hit entity, so the shooter is included if within range.
     */
    private void burstOnEntityHit(Vec3 center, LivingEntity directTarget, float splashDamage) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        spawnWhiteBurst(serverLevel, center);
        if (splashDamage <= 0.0F) {
            return;
        }

        AABB area = new AABB(center, center).m_82400_(EFFECT_RADIUS);
        List<LivingEntity> targets = serverLevel.m_6443_(LivingEntity.class, area,
                entity -> entity.m_6084_()
                        && entity != directTarget
                        && entity.m_20238_(center) <= EFFECT_RADIUS * EFFECT_RADIUS);
        for (LivingEntity living : targets) {
            living.m_6469_(this.m_269291_().m_269036_(this, this.m_19749_()), splashDamage);
        }
    }

    /**
     * Normalising three Gaussian samples gives a random direction spread evenly over the sphere.
     * With a count of 0, m_8767_ treats the three offsets as that direction and 0.35 as the speed,
     * so the 48 particles fly outward from the centre.
     */
    private void spawnWhiteBurst(ServerLevel level, Vec3 center) {
        for (int i = 0; i < 48; i++) {
            Vec3 direction = new Vec3(
                    this.f_19796_.m_188583_(),
                    this.f_19796_.m_188583_(),
                    this.f_19796_.m_188583_()
            ).m_82541_();
            level.m_8767_(
                    ParticleTypes.f_123810_,
                    center.f_82479_, center.f_82480_, center.f_82481_,
                    0,
                    direction.f_82479_, direction.f_82480_, direction.f_82481_,
                    0.35D
            );
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItems.WANDERING_ARROW.get());
    }
}
