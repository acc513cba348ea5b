/*
 * Defines a block with a FACING state whose shape is one of four boxes, all built once in the
 * constructor from a width and height and picked by FACING in m_5940_. Placement sets FACING from
 * the placer's look, and rotating or mirroring only remaps FACING, so the shape follows.
 * Subclasses pass their own size through the protected constructor.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// 竖半砖：直立的半个方块，朝向放置者（与身体部件方块一致）
public class VerticalSlab extends Block {

    /**
     * m_5940_ matches only south, west and east; any other value of this property gets the north
     * box.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    private final VoxelShape shapeNorth;
    private final VoxelShape shapeEast;
    private final VoxelShape shapeSouth;
    private final VoxelShape shapeWest;

    public VerticalSlab(BlockBehaviour.Properties properties) {
        this(properties, 16, 16);
    }

    // 朝北时占据 x: 0 → width, y: 0 → height, z: 8 → 16，其余朝向绕方块中心旋转
    protected VerticalSlab(BlockBehaviour.Properties properties, double width, double height) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
        // The other three boxes are this one turned about the block centre; for Eighth (width 8,
        // height 8) east is x 0→8, z 0→8, south x 8→16, z 0→8 and west x 8→16, z 8→16.
        shapeNorth = Block.m_49796_(0, 0, 8, width, height, 16);
        shapeEast = Block.m_49796_(0, 0, 0, 8, height, width);
        shapeSouth = Block.m_49796_(16 - width, 0, 0, 16, height, 8);
        shapeWest = Block.m_49796_(8, 0, 16 - width, 16, height, 16);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> shapeSouth;
            case WEST  -> shapeWest;
            case EAST  -> shapeEast;
            default    -> shapeNorth;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is the opposite of the placer's horizontal look, so a player looking north places
        // a south-facing block, which gets the box at z 0→8.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror gives a Rotation for the current facing, and the state is rotated by it, so
        // FACING changes just as in m_6843_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration every m_61124_ call on FACING would throw.
        builder.m_61104_(FACING);
    }
}
