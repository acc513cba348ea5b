// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (host class; not the real code).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Empty here; the game's Context carries the renderers' shared resources.
     */
    class Context {
        public Context() {}
    }
}
