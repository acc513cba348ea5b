/*
 * Shared timing and maggot-spawning rules, called by the decaying corpse blocks from their
 * scheduled ticks and break handling. Durations are in ticks, and nextDelay jitters a stage's base
 * duration. The two public spawn methods pick a count and launch speeds, then hand them to one
 * private loop that creates, places, initialises and adds each maggot. Both spawn methods return
 * at once unless the level is a ServerLevel.
 */
package com.example.reliefstation.blocks.custom;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.MaggotRice;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

public final class CorpseDecay {
    public static final int MAX_STAGE = 2;

    /**
     * 12000 ticks (ten minutes at 20 per second) for stage 0. Every later stage uses the 6000 of
     * STAGE_TWO_TICKS.
     */
    public static final int STAGE_ONE_TICKS  = 20 * 60 * 10;

    public static final int STAGE_TWO_TICKS  = 20 * 60 * 5;

    public static final float RANDOM_RANGE = 0.2f;

    public static final int MAGGOT_MIN = 10;
    public static final int MAGGOT_MAX = 15;

    public static final int MAGGOT_TRICKLE_TICKS = 20 * 30;
    public static final int MAGGOT_TRICKLE_MIN   = 2;
    public static final int MAGGOT_TRICKLE_MAX   = 3;

    public static final int MAGGOT_LIFETIME_TICKS = 20 * 60;

    private CorpseDecay() {}

    // Base duration of the current stage, varied randomly by up to RANDOM_RANGE either way.
    public static int nextDelay(RandomSource random, int currentStage) {
        // Trace: stage 0 gives base 12000 and spread 2400, so 9600–14400; stage 1 gives 6000 and
        // 1200, so 4800–7200.
        int base = (currentStage == 0) ? STAGE_ONE_TICKS : STAGE_TWO_TICKS;
        int spread = (int) (base * RANDOM_RANGE);
        return base - spread + random.m_188503_(spread * 2 + 1);
    }

    public static void spawnMaggotBurst(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel server)) return;
        RandomSource random = level.f_46441_;
        // 10 plus a draw below 6 gives 10 to 15 maggots.
        int count = MAGGOT_MIN + random.m_188503_(MAGGOT_MAX - MAGGOT_MIN + 1);
        spawnMaggots(server, pos, count, 0.6, 0.25, 0.35);
        server.m_5594_(null, pos, SoundEvents.f_12388_, SoundSource.BLOCKS,
                1.0f, 0.7f + random.m_188501_() * 0.3f);
    }

    public static void spawnMaggotTrickle(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel server)) return;
        RandomSource random = level.f_46441_;
        int count = MAGGOT_TRICKLE_MIN + random.m_188503_(MAGGOT_TRICKLE_MAX - MAGGOT_TRICKLE_MIN + 1);
        spawnMaggots(server, pos, count, 0.2, 0.15, 0.15);
    }

    private static void spawnMaggots(ServerLevel level, BlockPos pos, int count,
                                     double horizontalSpeed, double upBase, double upRange) {
        RandomSource random = level.f_46441_;
        for (int i = 0; i < count; i++) {
            MaggotRice maggot = ModEntities.MAGGOT_RICE.get().m_20615_(level);
            // A null from the entity type skips that maggot, so fewer than count can appear.
            if (maggot == null) continue;

            // Each maggot starts within 0.3 of the block centre and 0.05 above its base. Burst
            // speeds give up to ±0.3 sideways and 0.25–0.6 up; trickle speeds give ±0.1 and
            // 0.15–0.3.
            double ox = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
            double oy = pos.m_123342_() + 0.05;
            double oz = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
            maggot.m_7678_(ox, oy, oz, random.m_188501_() * 360f, 0f);
            maggot.m_6518_(level, level.m_6436_(pos),
                    MobSpawnType.MOB_SUMMONED, null, null);
            maggot.setDespawnTimer(MAGGOT_LIFETIME_TICKS);
            maggot.m_20334_(
                    (random.m_188500_() - 0.5) * horizontalSpeed,
                    upBase + random.m_188500_() * upRange,
                    (random.m_188500_() - 0.5) * horizontalSpeed
            );
            level.m_7967_(maggot);
        }
    }
}
