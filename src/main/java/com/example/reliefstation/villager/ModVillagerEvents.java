/*
 * Adds fixed trades to the mod's relief and treatment villagers when Forge builds each
 * profession's trade table. Trades are keyed by villager level, and computeIfAbsent creates a
 * level's list on first use so later additions append to it. Each listing ignores the trader and
 * random source, so every villager of a profession gets identical offers. The currency worker
 * receives no trades here.
 */
package com.example.reliefstation.villager;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station")
public class ModVillagerEvents {
    /**
     * Fires per profession; the two type checks are mutually exclusive, and any other profession
     * is left untouched.
     */
    @SubscribeEvent
    public static void addCustomTrade(VillagerTradesEvent event) {
        if(event.getType() == ModVillager.RELIEF_WORKER.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // MerchantOffer arguments are cost, result, max uses, villager XP and price
            // multiplier. Here the player pays 3 copper coins for one vanilla item, up to 26 times
            // before restock. The 0.1 multiplier lets the coin cost move with demand and
            // reputation.
            trades.computeIfAbsent(1, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.COPPER_COINS.get(), 3), new ItemStack(Items.f_42416_,1), 26, 5, 0.1f
            )));

            trades.computeIfAbsent(1, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.COPPER_COINS.get(), 4), new ItemStack(Items.f_41837_,2), 26, 5, 0.1f
            )));

            // From level 2 the direction reverses: the villager takes one body-part block and pays
            // coins, and a 0.0 multiplier keeps the price fixed regardless of demand.
            trades.computeIfAbsent(2, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.RIGHT_HAND.get(),1), new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 2), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(2, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 1), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(2, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_HEAD.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 3), 36, 5, 0.0F
            )));

            // Takes two heads for 6 small gold coins, unlike the single-head offer for 3 silver
            // coins above, and is the only level-2 listing with a nonzero multiplier.
            trades.computeIfAbsent(2, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_HEAD.get(),2), new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 6),  36,5, 0.05F
            )));

            trades.computeIfAbsent(2, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 1), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(3, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.LEFT_HAND.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 6), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(3, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 2), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(3, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 2), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(3, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.WANDERING_VILLAGER_BODY.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 4), 36, 5, 0.0F
            )));

            // Level keys here run from 1 to 5, matching villager levels novice to master. Each
            // part listing allows 36 uses before restock and gives 5 XP.
            trades.computeIfAbsent(4, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.LEFT_LEG.get(),1), new ItemStack(ModItems.SLIVER_COINS.get(), 6), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(4, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.RIGHT_LEG.get(),1), new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 2), 36, 5, 0.0F
            )));

            trades.computeIfAbsent(5, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModBlocks.BODY.get(),1), new ItemStack(ModItems.GOLD_COINS.get(), 2), 36, 5, 0.0F
            )));

            // Unlike the part trades at this level, the player pays here: one big gold coin for
            // two of a vanilla item.
            trades.computeIfAbsent(5, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.BIG_GOLD_COINS.get(),1), new ItemStack(Items.f_42110_,2), 36, 5, 0.0F
            )));
        }
        if(event.getType() == ModVillager.TREAT_WORKER.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // Treatment workers sell enhancers at level 1 only: 4 uses for the basic one and 2 for
            // the highly effective one. Both use a 0.2 multiplier, so their prices react more to
            // demand than any relief worker trade.
            trades.computeIfAbsent(1, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.GOLD_COINS.get(), 1), new ItemStack(ModItems.ENHANCER.get(),1), 4 ,5,0.2F
            )));

            trades.computeIfAbsent(1, k -> new ArrayList<>()).add(((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.BIG_GOLD_COINS.get(), 1), new ItemStack(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get(),1), 2,5, 0.2F
            )));
        }
    }
}
