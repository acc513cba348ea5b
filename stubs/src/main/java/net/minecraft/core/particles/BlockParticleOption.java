// Stand-in for net.minecraft.core.particles.BlockParticleOption (host class; not the real code).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; this.state = state; }
}
