/*
 * Status effect that adds a 0.2 total-multiplying modifier to attribute f_22279_ and hurts the
 * entity for moving fast horizontally. Each call of m_6742_ that gets past the f_46443_ check
 * compares the current X/Z with the sample saved in persistent data by the previous call. It turns
 * the gap into blocks per second and deals 3 damage when that exceeds 5, at most once per 20
 * ticks. The sample is rewritten at the end of every such call, so each one measures against the
 * call before it.
 */
package com.example.reliefstation.ModEffect.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CantCatchMe extends MobEffect {

    private static final double DAMAGE_SPEED_THRESHOLD = 5.0; // 掉血的速度阈值（格/秒）
    private static final String LAST_SAMPLE_TICK = "relief_station.cant_catch_me.last_sample_tick";
    private static final String LAST_SAMPLE_X = "relief_station.cant_catch_me.last_sample_x";
    private static final String LAST_SAMPLE_Z = "relief_station.cant_catch_me.last_sample_z";
    private static final String LAST_DAMAGE_TICK = "relief_station.cant_catch_me.last_damage_tick";

    public CantCatchMe() {
        super(MobEffectCategory.NEUTRAL, 0xFFFFFF);
        this.m_19472_(
                Attributes.f_22279_, // 移动速度属性
                "c336b6c2-ed2e-4b22-9f1d-c75149ab1323", // UUID
                0.2, // 加速 20%
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;

        long gameTime = entity.m_9236_().m_46467_();
        CompoundTag data = entity.getPersistentData();

        if (data.m_128441_(LAST_SAMPLE_TICK)) {
            long elapsedTicks = gameTime - data.m_128454_(LAST_SAMPLE_TICK);

            // Only samples one or two ticks apart are compared. A longer gap, a second call in the
            // same tick, or a tick count that went backwards skips the check, and the sample is
            // still refreshed below.
            if (elapsedTicks > 0 && elapsedTicks <= 2) {
                double dx = entity.m_20185_() - data.m_128459_(LAST_SAMPLE_X);
                double dz = entity.m_20189_() - data.m_128459_(LAST_SAMPLE_Z);
                // Scaled by 20 ticks per second, so 0.3 blocks over 1 tick gives 6.0 blocks/s,
                // which is above the 5.0 threshold.
                double horizontalSpeed = Math.sqrt(dx * dx + dz * dz) * 20.0 / elapsedTicks;
                boolean hasLastDamageTick = data.m_128441_(LAST_DAMAGE_TICK);
                long lastDamageTick = hasLastDamageTick ? data.m_128454_(LAST_DAMAGE_TICK) : 0L;

                // Cooldown example: with damage last stored at tick 100, the next hit can land at
                // tick 120 or later.
                if (horizontalSpeed > DAMAGE_SPEED_THRESHOLD
                        && (!hasLastDamageTick || gameTime - lastDamageTick >= 20L)) {
                    entity.m_6469_(entity.m_269291_().m_269425_(), 3.0F);
                    data.m_128356_(LAST_DAMAGE_TICK, gameTime);
                }
            }
        }

        data.m_128356_(LAST_SAMPLE_TICK, gameTime);
        data.m_128347_(LAST_SAMPLE_X, entity.m_20185_());
        data.m_128347_(LAST_SAMPLE_Z, entity.m_20189_());
    }



    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // 每tick调用 m_6742_
    }
}
