/*
 * Defines a boss-style mob that chases players without harming them, taunts the nearest player on
 * a timer, and plays a long death animation before it leaves the world. Each server tick runs
 * updateBossBar and then tickTaunt. The client returns early from m_8119_ and sees only the two
 * synced flags and the animations fired by triggerAnim. Taunt timing lives in two counters that
 * tickTaunt and startTaunt share, and only the cooldown goes into the saved tag. A ServerBossEvent
 * shows progress to players added in m_6457_ and is emptied on death and again in m_142687_.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.entity.animations.SpriteManFullBodyAnimationController;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

public class SpriteManFullBody extends PathfinderMob implements GeoEntity {
    /**
     * Both flags are kept in synced entity data rather than plain fields, so values set on the
     * server reach client copies, where isTaunting and isDeathAnimationStarted read them.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAUNTING =
            SynchedEntityData.m_135353_(SpriteManFullBody.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_DEATH_ANIMATION_STARTED =
            SynchedEntityData.m_135353_(SpriteManFullBody.class, EntityDataSerializers.f_135035_);

    /**
     * The cooldown counts from the start of a taunt. With a 44-tick animation, the mob waits 156
     * more ticks after the animation ends before the next taunt can begin.
     */
    private static final int TAUNT_COOLDOWN_TICKS = 200;
    private static final int TAUNT_ANIMATION_TICKS = 44;
    /**
     * Compared against f_20919_ in m_6153_: the entity stays in the world for this many ticks
     * after death, giving the sudden_death_taunt animation time to play.
     */
    private static final int DEATH_ANIMATION_TICKS = 144;
    /**
     * Serves both as the search radius for the nearest player and as the look distance of
     * LookAtPlayerGoal.
     */
    private static final double TAUNT_RANGE = 16.0D;
    /**
     * Re-applied to the boss bar every tick and after each m_6593_ call, so the bar title stays
     * the same whatever name the entity is given.
     */
    private static final Component BOSS_NAME = Component.m_237113_("张雪峰");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            BOSS_NAME,
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * Decremented on every live server tick, and a new taunt may start only once it reaches zero
     * or below. Saved under TauntCooldown.
     */
    private int tauntCooldownTicks;
    /**
     * Ticks left in the current taunt. While it is nonzero, tickTaunt holds the mob in place and
     * skips the start check. It is not saved, so a reloaded mob begins outside any taunt.
     */
    private int tauntAnimationTicks;
    /**
     * Keeps the death sound to a single play per instance. It is not saved.
     */
    private boolean deathSoundPlayed;

    public SpriteManFullBody(EntityType<? extends SpriteManFullBody> entityType, Level level) {
        super(entityType, level);
        m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 324.0D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }

    /**
     * Goal priorities run from 0 upward. The only target goal picks the nearest player, whom
     * MeleeAttackGoal then pursues at speed factor 1.0.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Chases its target but never lands a melee attack
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false) {
            @Override
            protected void m_6739_(LivingEntity target, double distanceToSqr) {
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, (float) TAUNT_RANGE));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Both flags start false, so a newly created mob is neither taunting nor dying.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TAUNTING, false);
        this.f_19804_.m_135372_(DATA_DEATH_ANIMATION_STARTED, false);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag dataTag) {
        // The m_21153_ call comes after super, so it overrides whatever the base setup left; the
        // base result is passed back unchanged.
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        this.m_21153_(this.m_21233_());
        return result;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client copies stop here. Taunt timing and the boss bar are driven only by the server,
        // and clients learn of taunts through DATA_TAUNTING and the triggered animations.
        if (this.m_9236_().f_46443_) {
            return;
        }

        updateBossBar();
        tickTaunt();
    }

    /**
     * While an animation is playing, this method only counts it down. Otherwise, once the cooldown
     * has run out, it starts a taunt at the nearest player within TAUNT_RANGE who passes the
     * m_6084_ and m_5833_ checks. Example: a taunt started at tick 0 clears its flag at tick 44,
     * and the next one can start from tick 200.
     */
    private void tickTaunt() {
        if (!this.m_6084_()) {
            return;
        }

        // The cooldown keeps falling during the animation as well, because this step runs before
        // the animation branch returns.
        if (this.tauntCooldownTicks > 0) {
            this.tauntCooldownTicks--;
        }

        if (this.tauntAnimationTicks > 0) {
            this.tauntAnimationTicks--;
            // Repeated on every animation tick rather than only in startTaunt, because the
            // movement goals keep running and can act on m_21573_() again in between.
            this.m_21573_().m_26573_();
            // Faces whichever player is nearest now, which may differ from the one the taunt
            // started on. With nobody in range, the head is left alone.
            Player player = this.m_9236_().m_45930_(this, TAUNT_RANGE);
            if (player != null) {
                this.m_21563_().m_24960_(player, 30.0F, 30.0F);
            }
            // The flag is cleared on the same tick the counter reaches zero, so DATA_TAUNTING
            // stays true for exactly TAUNT_ANIMATION_TICKS ticks.
            if (this.tauntAnimationTicks == 0) {
                setTaunting(false);
            }
            return;
        }

        if (this.tauntCooldownTicks <= 0) {
            Player player = this.m_9236_().m_45930_(this, TAUNT_RANGE);
            // A player who is found but fails either check does not use up the cooldown, so the
            // search repeats on the next tick.
            if (player != null && player.m_6084_() && !player.m_5833_()) {
                startTaunt(player);
            }
        }
    }

    /**
     * The "controller" argument must match the name under which the controller from
     * SpriteManFullBodyAnimationController is registered, or GeckoLib has nothing to trigger. The
     * sound plays at the mob's own position.
     */
    private void startTaunt(Player player) {
        this.tauntCooldownTicks = TAUNT_COOLDOWN_TICKS;
        this.tauntAnimationTicks = TAUNT_ANIMATION_TICKS;
        setTaunting(true);
        this.m_21573_().m_26573_();
        this.m_21563_().m_24960_(player, 30.0F, 30.0F);
        this.triggerAnim("controller", "taunt_point");
        this.m_9236_().m_6263_(null,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.SPRITE_MAN_FULL_BODY_TAUNT_POINT.get(),
                SoundSource.HOSTILE,
                1.0F, 1.0F
        );
    }

    public boolean isTaunting() {
        return this.f_19804_.m_135370_(DATA_TAUNTING);
    }

    private void setTaunting(boolean taunting) {
        this.f_19804_.m_135381_(DATA_TAUNTING, taunting);
    }

    public boolean isDeathAnimationStarted() {
        return this.f_19804_.m_135370_(DATA_DEATH_ANIMATION_STARTED);
    }

    private void setDeathAnimationStarted(boolean started) {
        this.f_19804_.m_135381_(DATA_DEATH_ANIMATION_STARTED, started);
    }

    /**
     * Returns false for every target; together with the empty attack hook in the melee goal above,
     * the melee path does nothing.
     */
    @Override
    public boolean m_7327_(Entity target) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * deathAlreadyStarted is read before super, so any call made after the death sequence has
     * begun is ignored. The rest runs on the server only, when f_20890_ is set after super
     * returns. It clears taunting, raises the death flag, fires sudden_death_taunt, plays the
     * sound, and zeroes and hides the boss bar.
     */
    @Override
    public void m_6667_(DamageSource damageSource) {
        boolean deathAlreadyStarted = this.isDeathAnimationStarted();
        super.m_6667_(damageSource);
        if (this.m_9236_().f_46443_ || !this.f_20890_ || deathAlreadyStarted) {
            return;
        }

        setTaunting(false);
        setDeathAnimationStarted(true);
        this.triggerAnim("controller", "sudden_death_taunt");
        playDeathTauntSound();
        this.bossEvent.m_142711_(0.0F);
        this.bossEvent.m_8321_(false);
        // The same m_7706_ call is made again in m_142687_ when the entity is finally removed.
        this.bossEvent.m_7706_();
    }

    /**
     * Uses the same taunt_point sound as startTaunt. deathSoundPlayed keeps it to one play per
     * instance, even if m_6667_ reaches this point again.
     */
    private void playDeathTauntSound() {
        if (this.deathSoundPlayed) {
            return;
        }

        this.deathSoundPlayed = true;
        this.m_9236_().m_6263_(null,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                ModSounds.SPRITE_MAN_FULL_BODY_TAUNT_POINT.get(),
                SoundSource.HOSTILE,
                1.0F, 1.0F
        );
    }

    /**
     * f_20919_ is counted on both sides each tick, but only the server removes the entity, on the
     * 144th call or later, provided m_213877_() is still false.
     */
    @Override
    protected void m_6153_() {
        this.f_20919_++;
        if (this.f_20919_ >= DEATH_ANIMATION_TICKS && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Progress is m_21223_() over m_21233_(), clamped to 0..1; for example, 81 over 324 gives
     * 0.25. The name and visibility are also set again each tick.
     */
    private void updateBossBar() {
        if (!this.m_6084_()) {
            return;
        }

        this.bossEvent.m_6456_(BOSS_NAME);
        this.bossEvent.m_142711_(Mth.m_14036_(this.m_21223_() / this.m_21233_(), 0.0F, 1.0F));
        this.bossEvent.m_8321_(true);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Players are added to the bar only while m_6084_() is true at the moment m_6457_ runs.
        if (this.m_6084_()) {
            this.bossEvent.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // Removal is unconditional, whatever state the mob was in when the player was added.
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        this.bossEvent.m_7706_();
        super.m_142687_(reason);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(BOSS_NAME);
    }

    /**
     * Only the cooldown is stored; the animation counter and both synced flags are not written
     * here.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("TauntCooldown", this.tauntCooldownTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // For a tag without TauntCooldown, m_128451_ yields 0, so such a mob can taunt on its
        // first tick.
        this.tauntCooldownTicks = tag.m_128451_("TauntCooldown");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new SpriteManFullBodyAnimationController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
