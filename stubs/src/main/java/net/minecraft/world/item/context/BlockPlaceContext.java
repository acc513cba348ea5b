// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (host class; not the real code).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placement: the clicked position when it holds air, else the neighbour on the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.getHand(), context.getItemInHand(), context.m_8083_(), context.m_43719_());
        BlockPos clicked = context.m_8083_();
        this.placePos = m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(m_43719_());
    }

    @Override
    public BlockPos m_8083_() { return placePos; }
}
