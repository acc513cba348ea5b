// Stand-in for net.minecraft.core.Registry (host class; not the real code).
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T get(ResourceLocation id);
}
