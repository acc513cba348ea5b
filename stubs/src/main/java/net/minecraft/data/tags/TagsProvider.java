// Stand-in for net.minecraft.data.tags.TagsProvider (host class; not the real code).
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Writes data/<ns>/tags/<registry dir>/<path>.json as {"values": [...]}. */
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    private final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();

    /**
     * The existingFileHelper argument is ignored in this stub; in Forge it records the generated
     * tags and is used to check that the tags referenced by required entries exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        String path = registryKey.location().m_135815_();
        String dir = switch (path) {
            case "block", "item", "entity_type", "fluid", "game_event" -> path + "s";
            default -> path;
        };
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + dir);
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), k -> new JsonArray()));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        builders.clear();
        m_6577_(lookupProvider.join());
        builders.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.add("values", values);
            DataProvider.saveStable(output, json, pathProvider.json(id));
        });
        return CompletableFuture.completedFuture(null);
    }

    public static class TagAppender<T> {
        protected final JsonArray values;

        protected TagAppender(JsonArray values) { this.values = values; }

        public TagAppender<T> m_176839_(ResourceLocation id) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.toString());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
