package com.example.reliefstation.money.debt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class PlayerDebtData {

    private static final String DEBT_KEY = "debt";

    /* =========================
       Basic Debt Access
       ========================= */

    public static int getDebt(Player player) {
        // Reading also creates and attaches the tag. A missing key reads as 0.
        CompoundTag modData = getOrCreateModData(player);
        return modData.m_128451_(DEBT_KEY);
    }

    public static void setDebt(Player player, int debt) {
        CompoundTag modData = getOrCreateModData(player);
        // Debt never stores below 0, so addDebt with a large negative amount stops at 0.
        modData.m_128405_(DEBT_KEY, Math.max(0, debt));
        player.getPersistentData().m_128365_("relief_station", modData);
    }

    public static void addDebt(Player player, int amount) {
        setDebt(player, getDebt(player) + amount);
    }

    /* =========================
       Loan Logic (Credit System)
       ========================= */

    /**
     * @return Maximum total loan allowed (net worth based)
     */
    public static int getTotalLoanLimit(Player player, int money) {
        int debt = getDebt(player);

        // With money 500 and debt 200, net worth is 300, so the total limit is 600 and 400
        // remains.
        int netWorth = money - debt;
        if (netWorth <= 0) {
            // No borrowing allowed in bankruptcy
            return 0;
        }

        // Example rule: max loan = 2× net worth
        return netWorth * 2;
    }

    /**
     * @return How much the player can still borrow
     */
    public static int getRemainingLoanLimit(Player player, int money) {
        int debt = getDebt(player);
        int totalLoanLimit = getTotalLoanLimit(player, money);

        return Math.max(0, totalLoanLimit - debt);
    }

    /* =========================
       Internal NBT Helpers
       ========================= */

    private static CompoundTag getOrCreateModData(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag modData;

        // 10 = compound tag type
        if (root.m_128425_("relief_station", 10)) {
            modData = root.m_128469_("relief_station");
        } else {
            modData = new CompoundTag();
            root.m_128365_("relief_station", modData);
        }

        return modData;
    }
}
