/*
 * Checks the mod's three villager professions on the host server. A villager standing near each
 * job block must have that block's profession after 40 ticks, and the treat worker must then offer
 * an enhancer for one gold coin. The static trade table must hold a fixed number of trades at each
 * level for each profession, and the relief worker's first level-5 trade must buy a body block for
 * two gold coins.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.villager.ModVillager;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

// J16: the mod's professions get their trades from VillagerTradesEvent; their job sites are the mod's blocks.
class VillagerTradesTest {

    @Test
    void villagersTakeJobsAtTheModsBlocksAndTreatWorkerSellsEnhancers() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        Map<Block, VillagerProfession> sites = Map.of(
                ModBlocks.RELIEF_STATION.get(), ModVillager.RELIEF_WORKER.get(),
                ModBlocks.OPERATING_TABLE.get(), ModVillager.TREAT_WORKER.get(),
                ModBlocks.CURRENCY_TABLE.get(), ModVillager.CURRENCY_WORKER.get());
        Map<Block, Villager> villagers = new java.util.HashMap<>();
        // x grows by 100 before each use, so the sites sit at x 7100, 7200 and 7300, each with its
        // villager 3 blocks east. The order of Map.of is unspecified, but each villager is stored
        // under its own block, so the order does not matter.
        int x = 7000;
        for (Block block : sites.keySet()) {
            level.m_7731_(new BlockPos(x += 100, 64, 7000), block.m_49966_(), 3);
            Villager villager = new Villager(EntityType.f_20492_, level);
            villager.m_6034_(x + 3, 64, 7000);
            level.m_7967_(villager);
            villagers.put(block, villager);
        }
        for (int i = 0; i < 40; i++) server.tickServer();

        sites.forEach((block, profession) -> assertSame(profession, villagers.get(block).m_7141_().m_35571_()));
        boolean enhancerForGold = false;
        // |= keeps the flag true once any offer matches, and all three conditions must hold on
        // that same offer.
        for (MerchantOffer offer : villagers.get(ModBlocks.OPERATING_TABLE.get()).getOffers())
            enhancerForGold |= offer.getResult().m_41720_() == ModItems.ENHANCER.get()
                    && offer.getBaseCostA().m_41720_() == ModItems.GOLD_COINS.get() && offer.getBaseCostA().getCount() == 1;
        assertTrue(enhancerForGold);
    }

    @Test
    void tradesFillTheLevelsEachProfessionIsGiven() {
        TestHost.server();
        // These are the expected trade counts for levels 1 to 5; the currency worker is expected
        // to have 0 at every level.
        int[] relief = {2, 5, 4, 2, 2}, treat = {2, 0, 0, 0, 0};
        for (int lvl = 1; lvl <= 5; lvl++) {
            assertEquals(relief[lvl - 1], VillagerTrades.TRADES.get(ModVillager.RELIEF_WORKER.get()).get(lvl).length);
            assertEquals(treat[lvl - 1], VillagerTrades.TRADES.get(ModVillager.TREAT_WORKER.get()).get(lvl).length);
            assertEquals(0, VillagerTrades.TRADES.get(ModVillager.CURRENCY_WORKER.get()).get(lvl).length);
        }
        // getOffer gets null for both arguments, so this trade's offer must be built without them
        // or the test throws.
        MerchantOffer body = VillagerTrades.TRADES.get(ModVillager.RELIEF_WORKER.get()).get(5)[0].getOffer(null, null);
        assertSame(ModBlocks.BODY.get().m_5456_(), body.getBaseCostA().m_41720_());
        assertSame(ModItems.GOLD_COINS.get(), body.getResult().m_41720_());
        assertEquals(2, body.getResult().getCount());
    }
}
