/*
 * Declares the mod's point-of-interest types and villager professions through two deferred
 * registers under the relief_station namespace. Each POI type wraps one block state from one of
 * the mod's blocks, and each profession accepts only its own POI as a job site. Placing that block
 * is therefore what lets a villager take the job. The suppliers run only when Forge fires
 * registration, which is why they can safely call get() on blocks and other POIs.
 */
package com.example.reliefstation.villager;

import com.example.reliefstation.blocks.ModBlocks;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Set;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillager {
        public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister
                .create(ForgeRegistries.POI_TYPES,"relief_station");
        public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister
                .create(ForgeRegistries.VILLAGER_PROFESSIONS,"relief_station");
        public static final RegistryObject<PoiType > RELIEF_POI = POI_TYPES.register("relief_poi",
                () -> new PoiType(Set.copyOf(List.of(ModBlocks.RELIEF_STATION.get().m_49966_())),1,1));
        public static final RegistryObject<PoiType > TREATMENT_POI = POI_TYPES.register("treatment_poi",
            () -> new PoiType(Set.copyOf(List.of(ModBlocks.OPERATING_TABLE.get().m_49966_())),1,1));
        public static final RegistryObject<PoiType > CURRENCY_POI = POI_TYPES.register("currency_poi",
            () -> new PoiType(Set.copyOf(List.of(ModBlocks.CURRENCY_TABLE.get().m_49966_())),1,1));
        /**
         * Both job-site predicates compare the holder's POI with CURRENCY_POI, so this profession
         * can be both held and acquired only at that block. The two empty sets mean no requested
         * items and no secondary POI blocks. BuyOfferC2SPacket checks villagers against this
         * profession.
         */
        public static final RegistryObject<VillagerProfession> CURRENCY_WORKER = VILLAGER_PROFESSIONS.register("currency_worker",
            () -> new VillagerProfession("currency_worker",
                holder -> holder.m_203334_() == ModVillager.CURRENCY_POI.get(),
                holder -> holder.m_203334_() == ModVillager.CURRENCY_POI.get(),
                ImmutableSet.of(),
                ImmutableSet.of(),
                //工作时的声音
                SoundEvents.f_12567_));
        public static final RegistryObject<VillagerProfession> RELIEF_WORKER = VILLAGER_PROFESSIONS.register("relief_worker",
                () -> new VillagerProfession("relief_worker",
                    holder -> holder.m_203334_() == ModVillager.RELIEF_POI.get(),
                    holder -> holder.m_203334_() == ModVillager.RELIEF_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    //工作时的声音
                    SoundEvents.f_12567_));

        public static final RegistryObject<VillagerProfession> TREAT_WORKER = VILLAGER_PROFESSIONS.register("treat_worker",
                () -> new VillagerProfession("treat_worker",
                        holder -> holder.m_203334_() == ModVillager.TREATMENT_POI.get(),
                        holder -> holder.m_203334_() == ModVillager.TREATMENT_POI.get(),
                        ImmutableSet.of(),
                        ImmutableSet.of(),
                        //工作时的声音
                        SoundEvents.f_12567_));

    /**
     * Must be called with the mod event bus during setup; until the registers fire, get() on any
     * object above fails.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
