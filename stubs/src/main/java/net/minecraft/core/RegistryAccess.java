// Stand-in for net.minecraft.core.RegistryAccess (host class; not the real code).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Map<ResourceLocation, ?>> registries = new HashMap<>();

    public <T> void put(ResourceKey<? extends Registry<T>> key, Map<ResourceLocation, T> entries) {
        registries.put(key, entries);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Map<ResourceLocation, E> entries = (Map<ResourceLocation, E>) registries.get(key);
        if (entries == null) throw new IllegalStateException("Missing registry: " + key);
        return entries::get;
    }
}
