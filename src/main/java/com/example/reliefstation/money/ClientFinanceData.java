/*
 * Holds money and debt as static values, with -1 meaning never set; hasData reports whether either
 * was set, and the getters report an unset value as 0.
 */
package com.example.reliefstation.money;

public final class ClientFinanceData {
    private ClientFinanceData() {
    }

    private static int money = -1;
    private static int debt = -1;

    public static void setMoney(int value) {
        money = value;
    }

    public static void setDebt(int value) {
        debt = value;
    }

    public static boolean hasData() {
        return money >= 0 || debt >= 0;
    }

    public static int getMoney() {
        return Math.max(money, 0);
    }

    public static int getDebt() {
        return Math.max(debt, 0);
    }
}
