/*
 * Adds a decay STAGE property, running from 0 to CorpseDecay.MAX_STAGE, to the right-leg block. On
 * placement the block hands itself and a delay to m_186460_, and each later m_213897_ call raises
 * STAGE by one and registers the next delay. Once STAGE reaches MAX_STAGE, each call runs
 * CorpseDecay.spawnMaggotTrickle and registers again with MAGGOT_TRICKLE_TICKS, so the trickle
 * repeats while the block remains. A fully decayed block yields no drops, and a player breaking it
 * triggers spawnMaggotBurst first.
 */
package com.example.reliefstation.blocks.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Decaying variant of {@link RightLegBlock}.
 *
 * Stage (0–2) advances on scheduled ticks; at stage 2 the block drops nothing
 * and produces a maggot burst when a player breaks it.
 */
public class DecayingRightLegBlock extends RightLegBlock {

    /**
     * The range is inclusive, and every check below compares against MAX_STAGE, so only the top
     * value counts as fully decayed.
     */
    public static final IntegerProperty STAGE = IntegerProperty
            .m_61631_("stage", 0, CorpseDecay.MAX_STAGE);

    public DecayingRightLegBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder); // FACING
        // The parent call adds FACING, so each state carries both FACING and STAGE, and every
        // STAGE read below depends on this line.
        builder.m_61104_(STAGE);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Work starts only when f_46443_ is false and the new state's block differs from
        // oldState's block. This keeps the same-block stage change made through m_7731_ in
        // m_213897_ from registering a second, overlapping delay.
        if (!level.f_46443_ && !state.m_60713_(oldState.m_60734_())) {
            scheduleNextDecay(level, pos, state);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int stage = state.m_61143_(STAGE);
        // Below the top stage, each call raises STAGE by one. For example, a block placed at 0
        // waits nextDelay(random, 0) and moves to 1, then waits nextDelay(random, 1), and so on,
        // until it reaches MAX_STAGE.
        if (stage < CorpseDecay.MAX_STAGE) {
            BlockState newState = state.m_61124_(STAGE, stage + 1);
            level.m_7731_(pos, newState, 3);
            // The delay is chosen from newState, so when this step lands on MAX_STAGE the next
            // call comes after MAGGOT_TRICKLE_TICKS and takes the trickle branch.
            scheduleNextDecay(level, pos, newState);
        } else {
            // Fully decayed: trickle maggots and check again later
            CorpseDecay.spawnMaggotTrickle(level, pos);
            // Without this re-registration, the trickle would run once and then stop.
            level.m_186460_(pos, this, CorpseDecay.MAGGOT_TRICKLE_TICKS);
        }
    }

    /**
     * Picks the delay from the stage already stored in state: nextDelay(level.f_46441_, stage)
     * below MAX_STAGE, and MAGGOT_TRICKLE_TICKS at MAX_STAGE. A block that starts fully decayed
     * therefore goes straight to trickling.
     */
    private void scheduleNextDecay(Level level, BlockPos pos, BlockState state) {
        int stage = state.m_61143_(STAGE);
        if (stage < CorpseDecay.MAX_STAGE) {
            level.m_186460_(pos, this, CorpseDecay.nextDelay(level.f_46441_, stage));
        } else {
            level.m_186460_(pos, this, CorpseDecay.MAGGOT_TRICKLE_TICKS);
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The burst runs only at MAX_STAGE and only when f_46443_ is false, and it runs before the
        // parent's break handling.
        if (!level.f_46443_ && state.m_61143_(STAGE) >= CorpseDecay.MAX_STAGE) {
            CorpseDecay.spawnMaggotBurst(level, pos);
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_49635_(
            BlockState state, LootParams.Builder params) {
        // At MAX_STAGE this returns an empty immutable list, whatever the params hold. Lower
        // stages keep the parent's drops.
        if (state.m_61143_(STAGE) >= CorpseDecay.MAX_STAGE) return List.of();
        return super.m_49635_(state, params);
    }
}
