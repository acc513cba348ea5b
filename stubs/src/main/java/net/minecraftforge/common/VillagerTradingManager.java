// Stand-in for net.minecraftforge.common.VillagerTradingManager (host class; not the real code).
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Rebuilds VillagerTrades.TRADES at server start: one VillagerTradesEvent per profession, levels 1..5 as lists. */
public class VillagerTradingManager {
    private static Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> vanilla;

    /**
     * Posts no WandererTradesEvent, unlike Forge, whose loadTrades also rebuilds the wandering
     * trader's generic and rare trades from that event.
     */
    public static void loadTrades() {
        if (vanilla == null) vanilla = new HashMap<>(VillagerTrades.TRADES);
        VillagerTrades.TRADES.clear();
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<VillagerTrades.ItemListing[]> base = vanilla.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
            Int2ObjectMap<List<VillagerTrades.ItemListing>> lists = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                VillagerTrades.ItemListing[] listings = base.get(level);
                lists.put(level, listings == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(listings)));
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(lists, profession));
            Int2ObjectMap<VillagerTrades.ItemListing[]> built = new Int2ObjectOpenHashMap<>();
            lists.int2ObjectEntrySet().forEach(e -> built.put(e.getIntKey(), e.getValue().toArray(new VillagerTrades.ItemListing[0])));
            VillagerTrades.TRADES.put(profession, built);
        }
    }
}
