// Stand-in for net.minecraft.world.item.enchantment.Enchantments (host class; not the real code).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment(new ResourceLocation("fortune"));
    public static final Enchantment f_44988_ = new Enchantment(new ResourceLocation("power"));
    public static final Enchantment f_44989_ = new Enchantment(new ResourceLocation("punch"));
    public static final Enchantment f_44990_ = new Enchantment(new ResourceLocation("flame"));
}
