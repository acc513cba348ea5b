// Stand-in for net.minecraft.data.loot.LootTableProvider (host class; not the real code).
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Runs each sub provider and writes data/<ns>/loot_tables/<path>.json. */
public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, table) -> {
                if (tables.put(id, table.setParamSet(entry.paramSet())) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        // Only missing required tables are checked, and the first one throws at once, whereas
        // Minecraft validates every table against its parameter set, logs all problems, then fails
        // once.
        for (ResourceLocation id : requiredTables) {
            if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        }
        tables.forEach((id, table) -> DataProvider.saveStable(output, table.toJson(), pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
