// Stand-in for net.minecraftforge.client.model.DynamicFluidContainerModel (host class; not the real code).
package net.minecraftforge.client.model;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public class DynamicFluidContainerModel {
    public static class Colors implements ItemColor {
        @Override
        public int getColor(ItemStack stack, int tintIndex) {
            // layer 1 is the fluid: tinted by the bucket's fluid type
            if (tintIndex == 1 && stack.m_41720_() instanceof BucketItem bucket && bucket.getFluid() instanceof ForgeFlowingFluid fluid)
                return IClientFluidTypeExtensions.of(fluid.getFluidType()).getTintColor();
            return 0xFFFFFFFF;
        }
    }
}
