// Stand-in for net.minecraft.world.level.block.ButtonBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ButtonBlock extends HorizontalDirectionalBlock {
    /**
     * Type, ticksToStayPressed and arrowsCanPress are ignored; the real button uses them for
     * sounds, release timing and arrow presses.
     */
    public ButtonBlock(Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.ATTACH_FACE, AttachFace.WALL).m_61124_(BlockStateProperties.POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.ATTACH_FACE, f_54117_, BlockStateProperties.POWERED);
    }

    /** Floor/ceiling buttons face the player's direction; wall buttons face away from the wall. */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        AttachFace attach = face == Direction.UP ? AttachFace.FLOOR : face == Direction.DOWN ? AttachFace.CEILING : AttachFace.WALL;
        return m_49966_().m_61124_(BlockStateProperties.ATTACH_FACE, attach)
                .m_61124_(f_54117_, attach == AttachFace.WALL ? face : context.m_8125_());
    }
}
