// Stand-in for net.minecraftforge.event.entity.living.MobEffectEvent (host class; not the real code).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) {
        super(living);
        this.effectInstance = effectInstance;
    }

    public MobEffectInstance getEffectInstance() { return effectInstance; }

    /** Posted after a new or stronger effect is put on the entity. */
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity living, MobEffectInstance newEffectInstance) { super(living, newEffectInstance); }
    }

    /** Posted before an effect is removed (not on expiry); canceled keeps it. */
    @Cancelable
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity living, MobEffectInstance effectInstance) { super(living, effectInstance); }
    }

    /** Posted when an effect runs out. */
    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity living, MobEffectInstance effectInstance) { super(living, effectInstance); }
    }
}
