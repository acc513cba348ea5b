// Stand-in for net.minecraft.world.level.block.TrapDoorBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    public TrapDoorBlock(Properties properties, BlockSetType type) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.HALF, Half.BOTTOM).m_61124_(BlockStateProperties.OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, BlockStateProperties.OPEN, BlockStateProperties.HALF);
    }

    /** On a wall it faces away from the wall; on a floor/ceiling it faces the player and sits low/high. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        if (face.m_122434_().m_122479_()) return m_49966_().m_61124_(f_54117_, face);
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_())
                .m_61124_(BlockStateProperties.HALF, face == Direction.UP ? Half.BOTTOM : Half.TOP);
    }
}
