// Stand-in for net.minecraft.tags.ItemTags (host class; not the real code).
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(ResourceKey.createRegistryKey(new ResourceLocation("item")), name);
    }
}
