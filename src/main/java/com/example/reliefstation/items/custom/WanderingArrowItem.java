/*
 * Plain item with no behavior of its own; WanderingBowItem accepts only it as ammo.
 */
package com.example.reliefstation.items.custom;

import net.minecraft.world.item.Item;

public class WanderingArrowItem extends Item {
    public WanderingArrowItem(Properties properties) {
        super(properties);
    }
}
