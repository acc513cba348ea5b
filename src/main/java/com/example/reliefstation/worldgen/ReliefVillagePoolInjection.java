/*
 * Adds a relief station building to five vanilla village house pools when the server is about to
 * start, with taiga reusing the plains building. For each pool it returns early if the pool is
 * missing or already holds the building. Otherwise it appends a terrain-matching single-piece
 * element to both the raw weighted list and the expanded pick list.
 */
package com.example.reliefstation.worldgen;

import com.example.reliefstation.ReliefStation;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station")
public final class ReliefVillagePoolInjection {
    private ReliefVillagePoolInjection() {}

    /**
     * The weight is stored in rawTemplates and also sets how many copies are added to templates.
     */
    private static final int WEIGHT = 10;

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        var server = event.getServer();
        Registry<StructureTemplatePool> pools =
                server.registryAccess().registryOrThrow(Registries.TEMPLATE_POOL);

        inject(pools, "plains", "relief_station_plains");
        inject(pools, "desert", "relief_station_desert");
        inject(pools, "savanna", "relief_station_savanna");
        inject(pools, "snowy", "relief_station_snowy");
        inject(pools, "taiga", "relief_station_plains");
    }

    private static void inject(Registry<StructureTemplatePool> pools, String biome, String templateName) {
        ResourceLocation poolId = new ResourceLocation("village/" + biome + "/houses");
        StructureTemplatePool pool = pools.get(poolId);
        if (pool == null) {
            ReliefStation.LOGGER.warn("[Relief] pool village/{}/houses not found, skip injection", biome);
            return;
        }

        String marker = "relief_station:" + templateName;
        // Matching on each element's string form keeps a second server start in the same process
        // from adding the building again.
        for (Pair<StructurePoolElement, Integer> entry : pool.rawTemplates) {
            if (entry.getFirst().toString().contains(marker)) {
                return;
            }
        }

        StructurePoolElement element = StructurePoolElement
                .single(marker)
                .apply(StructureTemplatePool.Projection.TERRAIN_MATCHING);

        // The raw list is copied into a new ArrayList and reassigned instead of being appended in
        // place.
        List<Pair<StructurePoolElement, Integer>> rawList = new ArrayList<>(pool.rawTemplates);
        rawList.add(Pair.of(element, WEIGHT));

        pool.rawTemplates = rawList;

        // templates holds each element once per weight unit, so 10 copies make random picks choose
        // it in proportion to weight 10.
        for (int i = 0; i < WEIGHT; i++) {
            pool.templates.add(element);
        }

        ReliefStation.LOGGER.info("[Relief] injected {} into village/{}/houses (weight {})", templateName, biome, WEIGHT);
    }
}
