// Stand-in for net.minecraft.core.particles.ParticleType (host class; not the real code).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
