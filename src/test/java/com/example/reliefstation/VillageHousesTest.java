/*
 * Posts ServerAboutToStartEvent again on the already started host server. It then checks that each
 * of the five vanilla village house pools holds exactly one relief_station template with weight
 * 10, and that the pool's expanded template list repeats that same template ten times. Taiga is
 * expected to reuse the plains house.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import org.junit.jupiter.api.Test;

// J42: the relief station houses join the village house pools when the server is about to start, once.
class VillageHousesTest {
    @Test
    void housesJoinEachVillagePoolOnce() {
        MinecraftServer s = TestHost.server();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(s)); // a second start must not add them again
        String[][] expected = {{"plains", "plains"}, {"desert", "desert"}, {"savanna", "savanna"}, {"snowy", "snowy"}, {"taiga", "plains"}};
        for (String[] e : expected) {
            StructureTemplatePool pool = s.registryAccess().registryOrThrow(Registries.TEMPLATE_POOL)
                    .get(new ResourceLocation("village/" + e[0] + "/houses"));
            var ours = pool.rawTemplates.stream().filter(t -> t.getFirst().toString().contains("relief_station:")).toList();
            // A second copy added by the repeated start event would make this count 2 and fail.
            assertEquals(1, ours.size(), e[0]);
            assertTrue(ours.get(0).getFirst().toString().contains("relief_station:relief_station_" + e[1]), e[0]);
            assertEquals(10, ours.get(0).getSecond());
            // The test compares with ==, so the expanded list must hold the very same template
            // object ten times, matching the weight checked above.
            assertEquals(10, pool.templates.stream().filter(t -> t == ours.get(0).getFirst()).count());
        }
    }
}
