/*
 * Reads and writes a player's money through the MONEY_CAP capability and reads debt through
 * PlayerDebtData, then derives credit from them. Net money is money minus debt floored at 0, the
 * total limit is twice that, and the available loan is that limit minus debt, floored at 0.
 */
package com.example.reliefstation.money.debt;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;

import net.minecraft.world.entity.player.Player;

public class PlayerFinanceAccess {

    /* =========================
       Money (Capability)
       ========================= */

    public static int getMoney(Player player) {
        return player.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney)
                .orElse(0);
    }

    public static void setMoney(Player player, int value) {
        player.getCapability(MoneyProvider.MONEY_CAP)
                .ifPresent(cap -> cap.setMoney(Math.max(0, value)));
    }

    public static void addMoney(Player player, int amount) {
        // Widens to long so a sum past Integer.MAX_VALUE clamps instead of wrapping; setMoney then
        // floors at 0, so money 50 plus -80 stores 0. Nothing is stored when the capability is
        // absent.
        setMoney(player, (int) Math.min((long) getMoney(player) + amount, Integer.MAX_VALUE));
    }

    /* =========================
       Debt (NBT)
       ========================= */

    public static int getDebt(Player player) {
        return PlayerDebtData.getDebt(player);
    }

    /* =========================
       Credit System Helpers
       ========================= */

    /**
     * Net money = money - debt (never below 0)
     */
    public static int getNetMoney(Player player) {
        return Math.max(0, getMoney(player) - getDebt(player));
    }

    /**
     * Maximum total loan allowed (credit system)
     */
    public static int getTotalLoanLimit(Player player) {
        return getNetMoney(player) * 2;
    }

    /**
     * How much debt is still available to borrow
     */
    public static int getAvailableLoan(Player player) {
        // Money 1000, debt 200: net 800, limit 1600, available 1400.
        return Math.max(0, getTotalLoanLimit(player) - getDebt(player));
    }
}
