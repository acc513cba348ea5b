// Stand-in for net.minecraft.world.entity.Pose (host class; not the real code).
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
