/*
 * A doll block that either stands or hangs on a wall, tracked by the boolean WALL property next to
 * the inherited direction property f_54117_. m_5573_ sets both values from the clicked face,
 * m_5940_ picks the outline from them, and m_6861_ removes a wall-mounted doll once the block
 * behind it reports m_60795_() as true, but only while the level's f_46443_ flag is false. The
 * default state set in the constructor and the properties registered in m_7926_ must stay in
 * agreement.
 */
package com.example.reliefstation.blocks.custom.doll;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DollBlock extends HorizontalDirectionalBlock {
    /**
     * True for wall-mounted states and false for standing ones; m_5940_, m_5573_ and m_6861_ all
     * branch on it.
     */
    public static final BooleanProperty WALL = BooleanProperty.m_61465_("wall");

    // Floor/Ceiling shape - small block standing
    private static final VoxelShape SHAPE_NS = Block.m_49796_(4, 0, 7.5, 12, 12, 8.5);
    /**
     * SHAPE_EW is SHAPE_NS with the first and third ranges swapped, so both are a plate 8 units
     * wide (4 to 12), 12 tall from 0, and 1 thick through the middle (7.5 to 8.5); they differ
     * only in which axis the thin side lies on.
     */
    private static final VoxelShape SHAPE_EW = Block.m_49796_(7.5, 0, 4, 8.5, 12, 12);

    // Wall-mounted shapes for each direction
    private static final VoxelShape WALL_SHAPE_N = Block.m_49796_(4, 2, 15, 12, 14, 16);
    /**
     * Each wall box is 8 by 12 by 1 units, raised 2 units (2 to 14) and pressed against one outer
     * edge: N and S use the third range (15 to 16 and 0 to 1), E and W the first (0 to 1 and 15 to
     * 16).
     */
    private static final VoxelShape WALL_SHAPE_S = Block.m_49796_(4, 2, 0, 12, 14, 1);
    private static final VoxelShape WALL_SHAPE_E = Block.m_49796_(0, 2, 4, 1, 14, 12);
    private static final VoxelShape WALL_SHAPE_W = Block.m_49796_(15, 2, 4, 16, 14, 12);

    /**
     * The default state faces NORTH and is standing; setting WALL here only works because m_7926_
     * has already added it to the state definition.
     */
    public DollBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(WALL, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Wall states pick one of four fixed boxes by facing, while standing states only check
        // whether the facing lies on the X axis, so NORTH and SOUTH share SHAPE_NS and EAST and
        // WEST share SHAPE_EW.
        if (pState.m_61143_(WALL)) {
            // Wall-mounted shape based on facing direction
            return switch (pState.m_61143_(f_54117_)) {
                case SOUTH -> WALL_SHAPE_S;
                case EAST -> WALL_SHAPE_E;
                case WEST -> WALL_SHAPE_W;
                default -> WALL_SHAPE_N; // North or other horizontal directions
            };
        } else {
            // Floor/ceiling shape based on facing direction
            return pState.m_61143_(f_54117_).m_122434_() == Direction.Axis.X ? SHAPE_EW : SHAPE_NS;
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The face that was clicked, not the player's look direction, decides between wall and
        // standing placement.
        Direction clickedFace = pContext.m_43719_();

        // Example: clicking a face whose direction is EAST gives a wall state facing EAST, for
        // which m_5940_ returns WALL_SHAPE_E; any face whose axis fails m_122479_() falls to the
        // standing branch and takes its facing from the player instead.
        if (clickedFace.m_122434_().m_122479_()) {
            // Wall-mounted - facing away from the clicked wall
            return this.m_49966_()
                    .m_61124_(f_54117_, clickedFace)
                    .m_61124_(WALL, true);
        } else {
            // Placing on floor or ceiling - standing, facing the player
            return this.m_49966_()
                    .m_61124_(f_54117_, pContext.m_8125_().m_122424_())
                    .m_61124_(WALL, false);
        }
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        // Only wall states are checked, so a standing doll is never removed here, and nothing
        // happens while f_46443_ is true.
        if (pState.m_61143_(WALL) && !pLevel.f_46443_) {
            // Check if the support block still exists (the block we touch opposite to facing)
            Direction facing = pState.m_61143_(f_54117_);
            // The support position depends only on the stored facing, one step along
            // facing.m_122424_(), not on which neighbour sent the update.
            BlockPos supportPos = pPos.m_121945_(facing.m_122424_());
            BlockState supportState = pLevel.m_8055_(supportPos);

            if (supportState.m_60795_()) {
                // Support block is gone, break this block
                pLevel.m_46961_(pPos, true);
                return;
            }
        }
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be listed here for any state to carry them; the constructor and
        // m_5573_ set values on each of them.
        pBuilder.m_61104_(f_54117_, WALL);
    }
}
