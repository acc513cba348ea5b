// Stand-in for net.minecraft.world.level.block.StairBlock (host class; not the real code).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;

public class StairBlock extends Block {
    public StairBlock(Supplier<BlockState> baseState, Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.HALF, Half.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, BlockStateProperties.HALF);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Half comes only from a DOWN face; the real stair also uses the click height and sets a
        // shape property.
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_())
                .m_61124_(BlockStateProperties.HALF, context.m_43719_() == Direction.DOWN ? Half.TOP : Half.BOTTOM);
    }
}
