// Stand-in for net.minecraftforge.common.TierSortingRegistry (host class; not the real code).
package net.minecraftforge.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** Keeps the tiers in an order where each sits after its "after" tiers and before its "before" tiers. */
public class TierSortingRegistry {
    private record Entry(Tier tier, String name, List<Object> after, List<Object> before) {}

    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();
    private static List<Tier> sorted = List.of();

    static {
        // vanilla tiers ranked by level (enum order among equal levels), each after the one before it
        List<Tiers> vanilla = new ArrayList<>(List.of(Tiers.values()));
        vanilla.sort(Comparator.comparingInt(Tier::m_6604_));
        Tier prev = null;
        for (Tiers t : vanilla) {
            registerTier(t, new ResourceLocation("minecraft", t.name().toLowerCase(Locale.ROOT)), prev == null ? List.of() : List.of(prev), List.of());
            prev = t;
        }
    }

    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        String key = name.m_135827_() + ":" + name.m_135815_();
        if (ENTRIES.containsKey(key)) throw new IllegalStateException("Duplicate tier name " + key);
        ENTRIES.put(key, new Entry(tier, key, after, before));
        // This stub re-sorts on every registration, so a cycle throws from registerTier itself,
        // while Forge only stores the tier here and sorts later.
        sorted = sort();
        return tier;
    }

    public static synchronized List<Tier> getSortedTiers() { return sorted; }

    private static Entry find(Object ref) {
        for (Entry e : ENTRIES.values()) {
            if (e.tier == ref || e.name.equals(ref instanceof ResourceLocation rl ? rl.m_135827_() + ":" + rl.m_135815_() : ref)) return e;
        }
        return null;
    }

    private static List<Tier> sort() {
        Map<Entry, Set<Entry>> preds = new LinkedHashMap<>();
        ENTRIES.values().forEach(e -> preds.put(e, new LinkedHashSet<>()));
        for (Entry e : ENTRIES.values()) {
            for (Object a : e.after) { Entry p = find(a); if (p != null) preds.get(e).add(p); }
            for (Object b : e.before) { Entry s = find(b); if (s != null) preds.get(s).add(e); }
        }
        List<Tier> out = new ArrayList<>();
        Set<Entry> done = new HashSet<>();
        while (done.size() < preds.size()) {
            Entry next = preds.entrySet().stream()
                    .filter(en -> !done.contains(en.getKey()) && done.containsAll(en.getValue()))
                    .map(Map.Entry::getKey).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Tier sorting cycle"));
            done.add(next);
            out.add(next.tier);
        }
        return List.copyOf(out);
    }
}
