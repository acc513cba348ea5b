// Stand-in for net.minecraftforge.registries.ForgeRegistry (host class; not the real code).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The one store of registered objects: one instance per registry name (e.g. minecraft:item). */
public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private static final Map<String, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<String, T> byId = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> ids = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private ResourceKey<Registry<T>> registryKey;

    private ForgeRegistry(ResourceLocation name) { this.name = name; }

    static String str(ResourceLocation id) { return id.m_135827_() + ":" + id.m_135815_(); }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> get(ResourceLocation name) {
        return (ForgeRegistry<T>) ALL.computeIfAbsent(str(name), k -> new ForgeRegistry<>(name));
    }

    @SuppressWarnings("unchecked")
    public static <T> ForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistry<T> r = get(key.m_135782_());
        if (r.registryKey == null) r.registryKey = (ResourceKey<Registry<T>>) key;
        return r;
    }

    public static synchronized List<ForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }

    @Override
    public ResourceLocation getRegistryName() { return name; }

    @Override
    public synchronized void register(ResourceLocation id, T value) {
        String k = str(id);
        T old = byId.put(k, value);
        if (old != null) keys.remove(old);
        ids.put(k, id);
        keys.put(value, id);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(str(id)); }

    /**
     * An unknown id gives null here, while Forge gives the registry's default value where it has
     * one, such as air for blocks.
     */
    @Override
    public synchronized T getValue(ResourceLocation id) { return byId.get(str(id)); }

    @Override
    public synchronized ResourceLocation getKey(T value) { return keys.get(value); }

    @Override
    public synchronized Collection<T> getValues() { return new ArrayList<>(byId.values()); }

    @Override
    public Iterator<T> iterator() { return getValues().iterator(); }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<T>, T>> getEntries() {
        if (registryKey == null) registryKey = ResourceKey.createRegistryKey(name);
        Set<Map.Entry<ResourceKey<T>, T>> out = new LinkedHashSet<>();
        byId.forEach((k, v) -> out.add(Map.entry(ResourceKey.m_135785_(registryKey, ids.get(k)), v)));
        return out;
    }
}
