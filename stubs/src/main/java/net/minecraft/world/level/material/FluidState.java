// Stand-in for net.minecraft.world.level.material.FluidState (host class; not the real code).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    public Fluid getType() { return type; }
    public boolean m_76178_() { return type == Fluids.EMPTY; }
    public boolean isEmpty() { return m_76178_(); }
}
