// Stand-in for net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement (host class; not the real code).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

public abstract class StructurePoolElement {
    protected final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) { this.projection = projection; }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String id) {
        return projection -> new SinglePoolElement(id, projection);
    }
}
