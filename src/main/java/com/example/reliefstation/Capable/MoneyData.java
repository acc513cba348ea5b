/*
 * Plain IMoney backend over one int. addMoney goes through setMoney, so both paths share the same
 * limits.
 */
package com.example.reliefstation.Capable;

import net.minecraft.util.Mth;

public class MoneyData implements IMoney {
    private int money;
    @Override
    public int getMoney() {
        return money;
    }

    @Override
    public void setMoney(int value) {
        money= Mth.m_14045_(value,0,2_000_000_000);
    }

    @Override
    public void addMoney(int delta) {
        // The sum is taken as a long so that a large delta cannot wrap to a negative value.
        setMoney((int) Math.min((long) money + delta, Integer.MAX_VALUE));
    }
}
