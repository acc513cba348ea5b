/*
 * Passes width 8 and height 8, so the north box is x 0→8, y 0→8, z 8→16.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

// 八分之一方块：方块的一个角（8×8×8）
public class Eighth extends VerticalSlab {

    public Eighth(BlockBehaviour.Properties properties) {
        super(properties, 8, 8);
    }
}
