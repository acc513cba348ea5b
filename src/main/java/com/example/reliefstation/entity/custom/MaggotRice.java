/*
 * Defines a slow-turning mob that targets players but whose melee hit is emptied, so it affects
 * them through contact instead. On each tick where the level's f_46443_ flag is false and no
 * cooldown remains, every matching player inside its slightly inflated box gets nausea, and any
 * touch starts a 20-tick cooldown. A synced size multiplier, drawn in m_6518_ and clamped to
 * 0.2–0.5, feeds the entity's dimensions and is reapplied on change. An optional despawn timer
 * removes the entity when it counts down to zero. Size and timer are both written to NBT and read
 * back on load.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.animations.MaggotRiceAnimationController;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MaggotRice extends PathfinderMob implements GeoEntity {

    /**
     * Synced so both sides compute dimensions from the same value; any change to it is handled in
     * m_7350_ below.
     */
    private static final EntityDataAccessor<Float> DATA_SIZE_MULTIPLIER =
            SynchedEntityData.m_135353_(MaggotRice.class, EntityDataSerializers.f_135029_);

    private static final String SIZE_TAG = "MaggotRiceSize";
    private static final String DESPAWN_TIMER_TAG = "CorpseDespawnTimer";

    private static final float MIN_SIZE_MULTIPLIER = 0.2F;
    private static final float MAX_SIZE_MULTIPLIER = 0.5F;

    // ~1 second cooldown between nausea applications.
    private static final int CONTACT_EFFECT_COOLDOWN = 20;
    // Maximum body turn per tick.
    private static final float TURN_SPEED_DEGREES_PER_TICK = 2.0F;

    // Nausea refresh
    private static final int NAUSEA_DURATION = 120; // 6 seconds

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Ticks until the next contact scan; a value of 0 means the scan runs this tick.
     */
    private int contactEffectCooldown;
    /** Ticks left until this entity is removed. {@code -1} means "not scheduled". */
    private int despawnTimer = -1;

    public MaggotRice(EntityType<? extends MaggotRice> entityType, Level level) {
        super(entityType, level);
        // Replaces the move control right after super so its rotation helper always gets
        // TURN_SPEED_DEGREES_PER_TICK as the limit, whatever the caller asked for: a 90-degree
        // turn needs at least 45 steps.
        this.f_21342_ = new MoveControl(this) {
            @Override
            protected float m_24991_(float sourceAngle, float targetAngle, float maximumChange) {
                return super.m_24991_(sourceAngle, targetAngle, TURN_SPEED_DEGREES_PER_TICK);
            }
        };
    }

    @Override
    public int m_21529_() {
        return 2;
    }

    @Override
    public int m_8085_() {
        return 15;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.025D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: floating comes first, then the emptied melee goal, which still moves
        // the mob toward its target, then strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            protected void m_6739_(LivingEntity target, double distanceToSqr) {
                // Contact effects are handled by hitbox overlap instead of attack cooldowns.
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default multiplier.
        this.f_19804_.m_135372_(DATA_SIZE_MULTIPLIER, 1.0F);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> dataAccessor) {
        super.m_7350_(dataAccessor);
        // Only the size accessor triggers m_6210_; every other synced value goes to super alone.
        if (DATA_SIZE_MULTIPLIER.equals(dataAccessor)) {
            this.m_6210_();
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The superclass dimensions go through m_20388_ with the current synced multiplier, so
        // they follow each size change.
        return super.m_6972_(pose).m_20388_(this.getSizeMultiplier());
    }

    public float getSizeMultiplier() {
        return this.f_19804_.m_135370_(DATA_SIZE_MULTIPLIER);
    }

    private void setSizeMultiplier(float sizeMultiplier) {
        // Clamps before syncing: 0.9 is stored as 0.5, and 0.1 as 0.2.
        this.f_19804_.m_135381_(DATA_SIZE_MULTIPLIER, Mth.m_14036_(sizeMultiplier, MIN_SIZE_MULTIPLIER, MAX_SIZE_MULTIPLIER));
    }

    /** Schedules the entity to despawn after {@code ticks}. 20 ticks = 1 second. */
    public void setDespawnTimer(int ticks) {
        // There is no validation: a value of 0 or below never fires, because the tick only counts
        // down values above 0, while 1 removes the entity on the next server tick.
        this.despawnTimer = ticks;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                   MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                   @Nullable CompoundTag dataTag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        // The value drawn here passes through setSizeMultiplier, so it is clamped to the bounds
        // before it is synced.
        this.setSizeMultiplier(Mth.m_216267_(this.f_19796_, MIN_SIZE_MULTIPLIER, MAX_SIZE_MULTIPLIER));
        // Random max health between 5 and 10.
        double health = 5.0D + this.f_19796_.m_188503_(6);
        AttributeInstance healthAttribute = this.m_21051_(Attributes.f_22276_);
        if (healthAttribute != null) {
            // The same health value goes to the attribute when it exists and to m_21153_ in either
            // case.
            healthAttribute.m_22100_(health);
        }
        this.m_21153_((float) health);
        return result;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Despawn countdown.
        if (this.despawnTimer > 0) {
            this.despawnTimer--;
            if (this.despawnTimer == 0) {
                // Returning right after m_146870_ skips the contact scan on the tick the entity is
                // removed.
                this.m_146870_();
                return;
            }
        }

        // The cooldown is decremented before it is checked: after a touch sets it to 20, it runs
        // down over the next 20 ticks and the scan runs again on the 20th. A touching player is
        // therefore dosed again every 20 ticks, well within the 120-tick effect.
        if (this.contactEffectCooldown > 0) {
            this.contactEffectCooldown--;
        }

        if (this.contactEffectCooldown > 0) {
            return;
        }

        // Nausea for every living, non-spectator player touching the slightly inflated hitbox.
        boolean touchedPlayer = false;
        // Each match gets a fresh NAUSEA_DURATION effect at amplifier 0, with this entity passed
        // as the source.
        for (Player player : this.m_9236_().m_6443_(
                Player.class,
                this.m_20191_().m_82400_(0.08D),
                p -> p.m_6084_() && !p.m_5833_()
        )) {
            player.m_147207_(new MobEffectInstance(MobEffects.f_19604_, NAUSEA_DURATION, 0), this);
            touchedPlayer = true;
        }

        // The cooldown starts only after a touch; with no player in range, the scan repeats every
        // tick.
        if (touchedPlayer) {
            this.contactEffectCooldown = CONTACT_EFFECT_COOLDOWN;
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Size is always saved, but the timer only when it is 0 or more, so an unscheduled -1 is
        // omitted and a load keeps the field's default of -1.
        tag.m_128350_(SIZE_TAG, this.getSizeMultiplier());
        if (this.despawnTimer >= 0) {
            tag.m_128405_(DESPAWN_TIMER_TAG, this.despawnTimer);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_(SIZE_TAG, 99)) {
            // The loaded size goes through the clamp, so an out-of-range stored value is
            // corrected; the timer below is restored unchanged.
            this.setSizeMultiplier(tag.m_128457_(SIZE_TAG));
        }
        if (tag.m_128425_(DESPAWN_TIMER_TAG, 99)) {
            this.despawnTimer = tag.m_128451_(DESPAWN_TIMER_TAG);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new MaggotRiceAnimationController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
