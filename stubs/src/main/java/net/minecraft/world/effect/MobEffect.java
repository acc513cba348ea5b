// Stand-in for net.minecraft.world.effect.MobEffect (host class; not the real code).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F) {
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        }
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (this == MobEffects.f_19614_) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        // Every effect but the one compared above returns false here. The real class also ticks
        // several other built-in effects at their own intervals.
        return false;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), getClass().getSimpleName(), amount, operation));
        return this;
    }

    /** Host: applies the declared attribute modifiers, scaled by level, when the effect starts. */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            AttributeInstance inst = entity.m_21051_(attribute);
            if (inst != null) {
                inst.m_22120_(m.m_22209_());
                inst.m_22125_(new AttributeModifier(m.m_22209_(), m.toString(), m.m_22218_() * (amplifier + 1), m.m_22217_()));
            }
        });
    }

    /** Host: takes the declared attribute modifiers off when the effect ends. */
    public void removeAttributeModifiers(LivingEntity entity) {
        attributeModifiers.forEach((attribute, m) -> {
            AttributeInstance inst = entity.m_21051_(attribute);
            if (inst != null) inst.m_22120_(m.m_22209_());
        });
    }
}
