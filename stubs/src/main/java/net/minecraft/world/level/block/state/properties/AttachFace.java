// Stand-in for net.minecraft.world.level.block.state.properties.AttachFace (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public enum AttachFace { FLOOR, WALL, CEILING }
