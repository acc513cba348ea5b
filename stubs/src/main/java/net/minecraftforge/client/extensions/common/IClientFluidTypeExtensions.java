// Stand-in for net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions (host class; not the real code).
package net.minecraftforge.client.extensions.common;

import net.minecraftforge.fluids.FluidType;

/** A fluid type's client traits: here only its tint. */
public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    default int getTintColor() { return 0xFFFFFFFF; }

    static IClientFluidTypeExtensions of(FluidType type) { return type.getRenderPropertiesInternal(); }
}
