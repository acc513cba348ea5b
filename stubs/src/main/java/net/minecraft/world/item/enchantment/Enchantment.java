// Stand-in for net.minecraft.world.item.enchantment.Enchantment (host class; not the real code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/** toString() gives the enchantment id, e.g. "minecraft:power". */
public class Enchantment {
    private final ResourceLocation id;

    protected Enchantment(ResourceLocation id) { this.id = id; }

    @Override
    public String toString() { return id.toString(); }
}
