// Stand-in for net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions (host class; not the real code).
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;

/** A fluid type's client traits: its tint and its textures (never drawn here). */
public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    default int getTintColor() { return 0xFFFFFFFF; }

    default ResourceLocation getStillTexture() { return null; }

    default ResourceLocation getFlowingTexture() { return null; }

    static IClientFluidTypeExtensions of(FluidType type) { return type.getRenderPropertiesInternal(); }
}
