// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (host class; not the real code).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
