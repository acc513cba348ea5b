/*
 * Tests that one server start loads the mod and registers its content in each Forge registry. They
 * also check that a client player's login is sent the world-day sync.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Network.SyncPacket.WorldDayData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

// J1: the stand-in loader starts the mod; its registries, network and login path are joined up.
class ModStartTest {

    /**
     * Every id the test checks lives in the mod's own namespace, so only the path varies.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(ReliefStation.MODID, path);
    }

    @Test
    void loaderFillsRegistriesAndNetworkReachesClient() {
        // This starts the shared server and loads the mod on the first call only; later calls
        // reuse both.
        TestHost.server();
        assertEquals(ReliefStation.MODID, ModLoader.getModId());
        // Each registry is paired with one id the mod must have put into it. The id is also the
        // failure message.
        for (var entry : java.util.Map.<IForgeRegistry<?>, String>of(
                ForgeRegistries.ITEMS, "copper_coins",
                ForgeRegistries.MOB_EFFECTS, "fracture",
                ForgeRegistries.ENTITY_TYPES, "wandering_villager",
                ForgeRegistries.MENU_TYPES, "currency_trade_menu",
                ForgeRegistries.BLOCKS, "gg_mother_vertical_slab").entrySet()) {
            assertTrue(entry.getKey().containsKey(id(entry.getValue())), entry.getValue());
        }

        ServerPlayer player = TestHost.clientPlayer();
        assertTrue(NetworkHandler.CHANNEL.sentTo(player).stream()
                .anyMatch(p -> p.getClass().getSimpleName().equals("SyncWorldDayPacket")));
        // Day 1 means the client received the sync packet named above.
        assertEquals(1L, WorldDayData.CURRENT_WORLD_DAY);
    }
}
