// Stand-in for net.minecraftforge.client.model.DynamicFluidContainerModel (host class; not the real code).
package net.minecraftforge.client.model;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;

public class DynamicFluidContainerModel {
    // The mod's fluid types declare no client tint, so every layer stays untinted (white).
    public static class Colors implements ItemColor {
        @Override
        public int getColor(ItemStack stack, int tintIndex) { return 0xFFFFFFFF; }
    }
}
