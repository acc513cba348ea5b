// Stand-in for net.minecraft.core.HolderLookup (host class; not the real code).
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
