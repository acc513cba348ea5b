/*
 * Passes width 8 and height 16, so the north box is x 0→8, y 0→16, z 8→16.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.world.level.block.state.BlockBehaviour;

// 四分之一方块：竖半砖再切去一半宽度的直立柱
public class Quarter extends VerticalSlab {

    public Quarter(BlockBehaviour.Properties properties) {
        super(properties, 8, 16);
    }
}
