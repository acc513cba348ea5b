package com.example.reliefstation.fluid;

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
            () -> new FluidType(FluidType.Properties.create()));

    public static final RegistryObject<FluidType> PUS_WATER_FLUID_TYPE = FLUID_TYPES.register("pus_water",
            () -> new FluidType(FluidType.Properties.create()));

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
