/*
 * A block whose only added behaviour is one override: given a level, state, position, entity and
 * fall distance, it passes that distance on to the entity with a 0.3f factor and a value fetched
 * from the level.
 */
package com.example.reliefstation.blocks.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BloodClotBlock extends Block {
    public BloodClotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance, 0.3f, level.m_269111_().m_268989_());
    }
}
