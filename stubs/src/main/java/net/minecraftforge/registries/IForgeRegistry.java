// Stand-in for net.minecraftforge.registries.IForgeRegistry (host class; not the real code).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only a subset of Forge's registry methods.
 */
public interface IForgeRegistry<T> extends Iterable<T> {
    ResourceLocation getRegistryName();

    void register(ResourceLocation id, T value);

    boolean containsKey(ResourceLocation id);

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);


    Collection<T> getValues();

    Set<Map.Entry<ResourceKey<T>, T>> getEntries();
}
