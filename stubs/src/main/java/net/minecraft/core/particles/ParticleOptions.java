// Stand-in for net.minecraft.core.particles.ParticleOptions (host class; not the real code).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
