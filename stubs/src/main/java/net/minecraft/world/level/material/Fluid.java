// Stand-in for net.minecraft.world.level.material.Fluid (host class; not the real code).
package net.minecraft.world.level.material;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public FluidState defaultFluidState() { return defaultState; }
}
