/*
 * Declares the item tag key blood_shovels in the relief_station namespace, created through
 * ItemTags.create.
 */
package com.example.reliefstation.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {

    public static final TagKey<Item> BLOOD_SHOVELS = ItemTags.create(
            new ResourceLocation("relief_station", "blood_shovels")
    );

}
