// Stand-in for net.minecraft.world.level.block.DoorBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class DoorBlock extends Block {
    public DoorBlock(Properties properties, BlockSetType type) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER)
                .m_61124_(BlockStateProperties.OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.OPEN, BlockStateProperties.DOUBLE_BLOCK_HALF);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Sets facing only; the real door also checks room above and sets hinge and powered,
        // properties absent here.
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_());
    }
}
