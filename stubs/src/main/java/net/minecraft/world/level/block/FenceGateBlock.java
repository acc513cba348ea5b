// Stand-in for net.minecraft.world.level.block.FenceGateBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    public FenceGateBlock(Properties properties, WoodType type) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.OPEN, false));
    }

    /**
     * Registers only facing and open, while the game's fence gate also has powered and in-wall
     * properties.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, BlockStateProperties.OPEN); }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_54117_, context.m_8125_()); }
}
