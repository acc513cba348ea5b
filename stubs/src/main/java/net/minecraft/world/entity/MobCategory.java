// Stand-in for net.minecraft.world.entity.MobCategory (host class; not the real code).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
