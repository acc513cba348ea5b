// Stand-in for net.minecraft.world.level.block.StructureBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Placing it gives the position its structure block entity. */
public class StructureBlock extends Block {
    public StructureBlock(Properties properties) { super(properties); }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!(level.m_7702_(pos) instanceof StructureBlockEntity)) level.setBlockEntity(new StructureBlockEntity(pos, state));
    }
}
