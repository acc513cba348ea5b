/*
 * Declares two fluid types in a deferred register under "relief_station", each built by tinted
 * from an ARGB colour. The suppliers run only after register has attached FLUID_TYPES to the mod
 * event bus and the registry event fires, so register must be called during mod setup. Each type's
 * client extension draws the vanilla water textures tinted with its colour.
 */
package com.example.reliefstation.fluid;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// 流体类型：血水与脓水（须先于 ModFluids 注册）
public class ModFluidTypes {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "relief_station");

    /**
     * The top byte FF is alpha, so both tints are fully opaque; the remaining six hex digits are
     * RGB.
     */
    public static final RegistryObject<FluidType> BLOOD_WATER_FLUID_TYPE = FLUID_TYPES.register("blood_water",
            () -> tinted(0xFF8A0303));

    public static final RegistryObject<FluidType> PUS_WATER_FLUID_TYPE = FLUID_TYPES.register("pus_water",
            () -> tinted(0xFFC8C86E));

    // 原版水的贴图，由着色染色
    private static final ResourceLocation WATER_STILL = new ResourceLocation("minecraft", "block/water_still");
    /**
     * These fields are declared after the register calls yet are set before use: the suppliers,
     * and so initializeClient, run only after class initialisation has finished.
     */
    private static final ResourceLocation WATER_FLOW = new ResourceLocation("minecraft", "block/water_flow");

    // 桶与流体按此颜色着色（DynamicFluidContainerModel.Colors）
    private static FluidType tinted(int tintColor) {
        return new FluidType(FluidType.Properties.create()) {
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public int getTintColor() {
                        return tintColor;
                    }

                    @Override
                    public ResourceLocation getStillTexture() {
                        return WATER_STILL;
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return WATER_FLOW;
                    }
                });
            }
        };
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
