package com.example.reliefstation.fluid;

import java.util.function.Consumer;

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

    public static final RegistryObject<FluidType> BLOOD_WATER_FLUID_TYPE = FLUID_TYPES.register("blood_water",
            () -> tinted(0xFF8A0303));

    public static final RegistryObject<FluidType> PUS_WATER_FLUID_TYPE = FLUID_TYPES.register("pus_water",
            () -> tinted(0xFFC8C86E));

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
                });
            }
        };
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
