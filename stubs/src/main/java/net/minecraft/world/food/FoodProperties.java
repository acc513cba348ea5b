// Stand-in for net.minecraft.world.food.FoodProperties (host class; not the real code).
package net.minecraft.world.food;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final Map<Supplier<MobEffectInstance>, Float> effects;

    FoodProperties(int nutrition, float saturationModifier, Map<Supplier<MobEffectInstance>, Float> effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.effects = effects;
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private final Map<Supplier<MobEffectInstance>, Float> effects = new LinkedHashMap<>();

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            // The same supplier added twice keeps only the last probability here; Minecraft keeps
            // a list, so both stay.
            effects.put(effect, probability);
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, effects); }
    }
}
