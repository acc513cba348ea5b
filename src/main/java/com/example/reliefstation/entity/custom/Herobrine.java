/*
 * Defines a goal-less, damage-ignoring GeckoLib mob whose behavior here is playing scripted
 * one-shot animations. playTeleport and playExit each start a tick countdown and set a synced
 * boolean, then trigger the named animation on the controller called "controller". The tick method
 * counts down only where the level's f_46443_ flag is false and clears the boolean when the count
 * reaches zero. isPlayingOneShot reads the synced boolean, so either side can ask whether an
 * animation is still running. The boolean must be registered in m_8097_ before any of these calls
 * use it.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.animations.HerobrineAnimationController;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Herobrine extends PathfinderMob implements GeoEntity {

    // Synced to client: "is a one-shot animation currently playing?"
    private static final EntityDataAccessor<Boolean> DATA_PLAYING_ONE_SHOT =
            SynchedEntityData.m_135353_(Herobrine.class, EntityDataSerializers.f_135035_);

    /**
     * Countdown lengths in ticks: the flag stays true for 12 ticks after a teleport and for 25
     * after an exit.
     */
    private static final int TELEPORT_ANIMATION_TICKS = 12;
    private static final int EXIT_ANIMATION_TICKS = 25;

    /**
     * Holds the GeckoLib animation state for this instance and is handed out by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Server-side countdown for when the one-shot animation "finishes".
    private int oneShotTicks;

    public Herobrine(EntityType<? extends Herobrine> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // No goals: this entity never moves or attacks on its own.
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the flag as false, so isPlayingOneShot reports nothing playing until a
        // one-shot starts.
        this.f_19804_.m_135372_(DATA_PLAYING_ONE_SHOT, false);
    }

    /** Starts the teleport animation. */
    public void playTeleport() {
        startOneShot(TELEPORT_ANIMATION_TICKS);
        this.triggerAnim("controller", "teleport");
    }

    /** Plays the disappear animation. */
    public void playExit() {
        startOneShot(EXIT_ANIMATION_TICKS);
        this.triggerAnim("controller", "exit");
    }

    /**
     * A new call overwrites any running countdown instead of adding to it: an exit started
     * mid-teleport keeps the flag true for a full 25 ticks from that moment.
     */
    private void startOneShot(int animTicks) {
        this.oneShotTicks = animTicks;
        this.f_19804_.m_135381_(DATA_PLAYING_ONE_SHOT, true);
    }

    public boolean isPlayingOneShot() {
        return this.f_19804_.m_135370_(DATA_PLAYING_ONE_SHOT);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Example: after playTeleport the counter goes 12, 11, … 1, 0 over twelve ticks, and the
        // flag is cleared on the tick it reaches 0; at 0 the block is skipped, so an idle entity
        // never rewrites the flag.
        if (!this.m_9236_().f_46443_ && this.oneShotTicks > 0) {
            this.oneShotTicks--;
            if (this.oneShotTicks == 0) {
                this.f_19804_.m_135381_(DATA_PLAYING_ONE_SHOT, false);
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        return true; // immune to every damage source
    }

    public boolean m_5801_() {
        return false;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public boolean m_6094_() { return false; }
    public boolean m_6785_(double distanceToClosestPlayer) { return false; }
    public int m_21529_() { return 1; }
    public int m_8085_() { return 5; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new HerobrineAnimationController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
