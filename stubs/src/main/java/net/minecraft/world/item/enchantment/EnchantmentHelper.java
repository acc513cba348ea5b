// Stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper (host class; not the real code).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** The level ItemStack.enchant stored for this enchantment, or 0. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        CompoundTag tag = stack.getTag();
        // Reads a compound keyed by id; vanilla reads a list of id and lvl entries.
        return tag == null ? 0 : tag.m_128469_("Enchantments").m_128451_(enchantment.toString());
    }
}
