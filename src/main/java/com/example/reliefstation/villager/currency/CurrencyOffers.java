/*
 * Builds the fixed offer list that the currency worker's trade screen receives: five coin items in
 * rising order, then two special tools, each a single item with the same trailing 999_999 and 0
 * values.
 */
package com.example.reliefstation.villager.currency;

import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.trade.CurrencyOffer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CurrencyOffers {
    private CurrencyOffers(){}

    /**
     * Creates a fresh ArrayList on each call, so a caller can change its copy without affecting
     * later results. The list order follows the add calls.
     */
    public static List<CurrencyOffer> bankOffers() {
        List<CurrencyOffer> list = new ArrayList<>();

        list.add(new CurrencyOffer(10,
                new ItemStack(ModItems.COPPER_COINS.get(), 1),
                999_999, 0));

        list.add(new CurrencyOffer(50,
                new ItemStack(ModItems.SLIVER_COINS.get(), 1),
                999_999, 0));

        list.add(new CurrencyOffer(200,
                new ItemStack(ModItems.SMALL_GOLD_COINS.get(), 1),
                999_999, 0));

        list.add(new CurrencyOffer(500,
                new ItemStack(ModItems.GOLD_COINS.get(), 1),
                999_999, 0));

        list.add(new CurrencyOffer(2000,
                new ItemStack(ModItems.BIG_GOLD_COINS.get(), 1),
                999_999, 0));

        // Both special tools use the same leading number, 10000.
        list.add(new CurrencyOffer(10000,
                new ItemStack(ModItems.SPECIAL_OFFER_PICKAXE.get(), 1),
                999_999, 0));

        list.add(new CurrencyOffer(10000,
                new ItemStack(ModItems.SPECIAL_OFFER_SWORD.get(), 1),
                999_999, 0));
        return list;
    }
}
