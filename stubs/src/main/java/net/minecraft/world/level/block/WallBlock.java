// Stand-in for net.minecraft.world.level.block.WallBlock (host class; not the real code).
package net.minecraft.world.level.block;

public class WallBlock extends Block {
    public WallBlock(Properties properties) { super(properties); }
}
