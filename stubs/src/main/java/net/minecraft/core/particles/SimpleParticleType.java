// Stand-in for net.minecraft.core.particles.SimpleParticleType (host class; not the real code).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
