/*
 * Registers two fluids, blood water and pus water, each as a source and a flowing variant in the
 * relief_station namespace. Each pair shares one Properties object that links the fluid type, both
 * variants, the placed block and the bucket item. Those links are suppliers, so the cycle between
 * fluids, blocks and buckets resolves only when the registry creates the entries. FLUIDS must be
 * handed the mod event bus through register, or no entry is ever created.
 */
package com.example.reliefstation.fluid;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFluids {
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "relief_station");

    /**
     * The qualified ModFluids name lets this lambda refer to a properties field declared further
     * down; the lambda runs at registration, after static initialization has filled that field.
     */
    public static final RegistryObject<FlowingFluid> SOURCE_BLOOD_WATER = FLUIDS.register("blood_water",
            () -> new ForgeFlowingFluid.Source(ModFluids.BLOOD_WATER_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_BLOOD_WATER = FLUIDS.register("flowing_blood_water",
            () -> new ForgeFlowingFluid.Flowing(ModFluids.BLOOD_WATER_PROPERTIES));

    public static final RegistryObject<FlowingFluid> SOURCE_PUS_WATER = FLUIDS.register("pus_water",
            () -> new ForgeFlowingFluid.Source(ModFluids.PUS_WATER_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_PUS_WATER = FLUIDS.register("flowing_pus_water",
            () -> new ForgeFlowingFluid.Flowing(ModFluids.PUS_WATER_PROPERTIES));
    ///  血水的属性 ///
    public static final ForgeFlowingFluid.Properties BLOOD_WATER_PROPERTIES =
            new ForgeFlowingFluid.Properties(ModFluidTypes.BLOOD_WATER_FLUID_TYPE, ModFluids.SOURCE_BLOOD_WATER,
                    ModFluids.FLOWING_BLOOD_WATER).slopeFindDistance(4).levelDecreasePerBlock(1).block(ModBlocks.BLOOD_WATER_BLOCK).bucket(ModItems.BLOOD_WATER_BUCKET);
    /**
     * Both property sets must stay below the four RegistryObject fields, because static fields
     * initialize top to bottom and moved higher they would capture null. Both use
     * slopeFindDistance 4 and levelDecreasePerBlock 1, so flow loses one level per block.
     */
    public static final ForgeFlowingFluid.Properties PUS_WATER_PROPERTIES =
            new ForgeFlowingFluid.Properties(ModFluidTypes.PUS_WATER_FLUID_TYPE, ModFluids.SOURCE_PUS_WATER,
                    ModFluids.FLOWING_PUS_WATER).slopeFindDistance(4).levelDecreasePerBlock(1).block(ModBlocks.PUS_WATER_BLOCK).bucket(ModItems.PUS_WATER_BUCKET);
    public static void register(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }
}
