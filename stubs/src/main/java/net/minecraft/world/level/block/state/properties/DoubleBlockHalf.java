// Stand-in for net.minecraft.world.level.block.state.properties.DoubleBlockHalf (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { UPPER, LOWER }
