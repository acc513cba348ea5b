// Stand-in for net.minecraftforge.common.data.LanguageProvider (host class; not the real code).
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/lang/<locale>.json (key -> text). */
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final Path path;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        path = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(new ResourceLocation(modid, locale));
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        data.clear();
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // With no translations this stub still writes an empty object, while Forge writes no file
        // then.
        return DataProvider.saveStable(cache, json, path);
    }

    public void add(Block key, String name) {
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(key), () -> "unregistered block " + key);
        add("block." + id.m_135827_() + "." + id.m_135815_(), name);
    }

    public void add(Item key, String name) { add(key.m_5524_(), name); }

    public void add(EntityType<?> key, String name) { add(key.m_20675_(), name); }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
