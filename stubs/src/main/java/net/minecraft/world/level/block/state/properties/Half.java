// Stand-in for net.minecraft.world.level.block.state.properties.Half (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public enum Half { TOP, BOTTOM }
