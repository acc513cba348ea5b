// Stand-in for net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool (host class; not the real code).
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;

/** A template pool: weighted raw entries and the expanded element list (one entry per weight). */
public class StructureTemplatePool {
    public List<Pair<StructurePoolElement, Integer>> rawTemplates = new ArrayList<>();
    public final ObjectArrayList<StructurePoolElement> templates = new ObjectArrayList<>();

    public enum Projection { TERRAIN_MATCHING }
}
