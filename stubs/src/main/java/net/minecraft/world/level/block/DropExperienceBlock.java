// Stand-in for net.minecraft.world.level.block.DropExperienceBlock (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(Properties properties, UniformInt xpRange) { super(properties); }
}
