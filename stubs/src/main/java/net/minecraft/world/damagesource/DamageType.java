// Stand-in for net.minecraft.world.damagesource.DamageType (host class; not the real code).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
