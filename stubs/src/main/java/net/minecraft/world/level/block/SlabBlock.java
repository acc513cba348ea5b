// Stand-in for net.minecraft.world.level.block.SlabBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    private static final VoxelShape BOTTOM = m_49796_(0, 0, 0, 16, 8, 16), TOP = m_49796_(0, 8, 0, 16, 16, 16);

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.SLAB_TYPE, SlabType.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.SLAB_TYPE); }

    /** Clicking the underside of a block places a top slab. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only a DOWN face gives TOP; the real slab also does so for a click in a side's upper
        // half and merges into DOUBLE.
        return m_49966_().m_61124_(BlockStateProperties.SLAB_TYPE, context.m_43719_() == Direction.DOWN ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(BlockStateProperties.SLAB_TYPE)) {
            case TOP -> TOP;
            case BOTTOM -> BOTTOM;
            case DOUBLE -> Shapes.block();
        };
    }
}
