// Stand-in for net.minecraft.world.level.block.FenceBlock (host class; not the real code).
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) { super(properties); }
}
