// Stand-in for net.minecraft.world.entity.MobSpawnType (host class; not the real code).
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, MOB_SUMMONED, SPAWN_EGG
}
