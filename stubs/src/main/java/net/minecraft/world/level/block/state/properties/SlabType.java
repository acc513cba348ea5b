// Stand-in for net.minecraft.world.level.block.state.properties.SlabType (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public enum SlabType { TOP, BOTTOM, DOUBLE }
