/*
 * Supplies random blood stone or blood crystal tools, worn down to little remaining durability,
 * plus a fixed damage figure for each tool. randomTool picks from one of two five-item arrays and
 * passes the stack through damageToLowDurability. displayedToolDamage looks the item up by
 * identity.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.items.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

final class WanderingMobEquipment {
    /**
     * Both arrays are filled once, when the class first loads, by calling get() on each ModItems
     * entry, so the class must not load before those entries can be resolved.
     */
    private static final Item[] BLOOD_STONE_TOOLS = new Item[]{
            ModItems.BLOOD_STONE_SWORD.get(),
            ModItems.BLOOD_STONE_AXE.get(),
            ModItems.BLOOD_STONE_PICKAXE.get(),
            ModItems.BLOOD_STONE_SHOVEL.get(),
            ModItems.BLOOD_STONE_HOE.get()
    };
    private static final Item[] BLOOD_CRYSTAL_TOOLS = new Item[]{
            ModItems.BLOOD_CRYSTAL_SWORD.get(),
            ModItems.BLOOD_CRYSTAL_AXE.get(),
            ModItems.BLOOD_CRYSTAL_PICKAXE.get(),
            ModItems.BLOOD_CRYSTAL_SHOVEL.get(),
            ModItems.BLOOD_CRYSTAL_HOE.get()
    };

    private WanderingMobEquipment() {
    }

    static ItemStack randomTool(RandomSource random, boolean crystal) {
        // crystal selects the array, and m_188503_(tools.length) makes each of the five tools
        // equally likely.
        Item[] tools = crystal ? BLOOD_CRYSTAL_TOOLS : BLOOD_STONE_TOOLS;
        ItemStack stack = new ItemStack(tools[random.m_188503_(tools.length)]);
        damageToLowDurability(stack, random);
        return stack;
    }

    /**
     * Leaves between 1 and a fifth of m_41776_() uses. Example: 250 gives maxRemaining 50 and
     * remaining 1..50, so the value set is 200..249. The floor of 1 keeps the m_188503_ bound
     * positive when m_41776_() is under 5. Stacks that fail m_41763_() are left unchanged.
     */
    static void damageToLowDurability(ItemStack stack, RandomSource random) {
        if (!stack.m_41763_()) {
            return;
        }

        int maxRemaining = Math.max(1, stack.m_41776_() / 5);
        int remaining = 1 + random.m_188503_(maxRemaining);
        stack.m_41721_(stack.m_41776_() - remaining);
    }

    /**
     * Compared by identity against the ten tools; any other item, including that of an empty
     * stack, gives 0.
     */
    static float displayedToolDamage(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item == ModItems.BLOOD_STONE_SWORD.get()) {
            return 7.0F;
        }
        if (item == ModItems.BLOOD_STONE_AXE.get()) {
            return 11.0F;
        }
        if (item == ModItems.BLOOD_STONE_PICKAXE.get()) {
            return 5.0F;
        }
        if (item == ModItems.BLOOD_STONE_SHOVEL.get()) {
            return 5.5F;
        }
        if (item == ModItems.BLOOD_STONE_HOE.get()) {
            return 3.0F;
        }
        if (item == ModItems.BLOOD_CRYSTAL_SWORD.get()) {
            return 14.0F;
        }
        if (item == ModItems.BLOOD_CRYSTAL_AXE.get()) {
            return 18.0F;
        }
        if (item == ModItems.BLOOD_CRYSTAL_PICKAXE.get()) {
            return 10.0F;
        }
        if (item == ModItems.BLOOD_CRYSTAL_SHOVEL.get()) {
            return 10.0F;
        }
        if (item == ModItems.BLOOD_CRYSTAL_HOE.get()) {
            return 9.0F;
        }
        return 0.0F;
    }
}
