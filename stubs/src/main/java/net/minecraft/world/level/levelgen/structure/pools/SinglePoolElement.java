// Stand-in for net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement (host class; not the real code).
package net.minecraft.world.level.levelgen.structure.pools;

public class SinglePoolElement extends StructurePoolElement {
    private final String template;

    SinglePoolElement(String template, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
    }

    @Override public String toString() { return "Single[" + template + "]"; }
}
