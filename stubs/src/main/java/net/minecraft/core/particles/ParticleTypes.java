// Stand-in for net.minecraft.core.particles.ParticleTypes (host class; not the real code).
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * These types are created unregistered here, unlike Minecraft, which registers each one in its
     * particle type registry.
     */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>();
    public static final SimpleParticleType f_123759_ = new SimpleParticleType();
    public static final SimpleParticleType f_123810_ = new SimpleParticleType();

    private ParticleTypes() {}
}
