// Stand-in for net.minecraft.world.level.BlockGetter (host class; not the real code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    default BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

    /**
     * Read from the block state; the game leaves this abstract.
     */
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    default FluidState getFluidState(BlockPos pos) { return m_6425_(pos); }

    BlockEntity m_7702_(BlockPos pos);
}
