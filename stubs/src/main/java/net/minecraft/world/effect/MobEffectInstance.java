// Stand-in for net.minecraft.world.effect.MobEffectInstance (host class; not the real code).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Host: merges a newly added instance of the same effect; true when this one changed. */
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        // A weaker incoming effect is dropped even when it lasts longer. The real class keeps such
        // a weaker, longer effect hidden and resumes it after this one ends.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible) {
            ambient = other.ambient;
            visible = other.visible;
            changed = true;
        }
        return changed;
    }

    /** Host: one tick of the effect on the entity; false once its duration has run out. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
