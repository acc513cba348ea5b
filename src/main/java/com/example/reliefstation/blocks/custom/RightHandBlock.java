/*
 * Defines a horizontally facing block whose hitbox is a thin 10-by-4 slab, 4 units high, pushed
 * against one edge of a 16-unit grid. The box is chosen from four precomputed boxes by FACING.
 * Placement, rotation and mirroring only change FACING, so every box must remain a quarter-turn of
 * the north box about the centre. m_7420_ and m_6104_ return false for every input.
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

public class RightHandBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public RightHandBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default facing is NORTH, the same box the shape switch falls back to.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    // ── HITBOX BASE (NORTH) ──
    // X: 4 → 14  (width: 10 pixels)
    // Y: 0 → 4   (height: 4 pixels — palm thickness)
    // Z: 0 → 4   (length: 4 pixels)
    public static final double x1 = 4;
    public static final double y1 = 0;
    public static final double z1 = 0;

    /**
     * These duplicate SHAPE_NORTH's arguments, but the shapes are built from literals, so changing
     * only these fields leaves the hitbox as it was.
     */
    public static final double x2 = 14;
    public static final double y2 = 4;
    public static final double z2 = 4;

    // ── ROTATED SHAPES ──
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(4, 0, 0,    14, 4, 4);
    /**
     * South turns north half a circle: x 4..14 becomes 16-14=2..16-4=12, and z 0..4 becomes
     * 16-4=12..16.
     */
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(2, 0, 12,   12, 4, 16);
    /**
     * West maps north z 0..4 onto x 0..4, and north x 4..14 onto z 16-14=2..16-4=12.
     */
    private static final VoxelShape SHAPE_WEST  = Block.m_49796_(0, 0, 2,    4,  4, 12);
    /**
     * East mirrors west across x, giving x 16-4=12..16, with z 4..14 taken straight from north's x
     * range.
     */
    private static final VoxelShape SHAPE_EAST  = Block.m_49796_(12, 0, 4,   16, 4, 14);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any value other than SOUTH, WEST or EAST uses the north box.
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> SHAPE_SOUTH;
            case WEST  -> SHAPE_WEST;
            case EAST  -> SHAPE_EAST;
            default    -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement sets only FACING, from m_122424_ of the context's m_8125_ direction, on top of
        // m_49966_.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING is rotated here, and m_5940_ picks the box from the new value.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        return false;
    }
}
