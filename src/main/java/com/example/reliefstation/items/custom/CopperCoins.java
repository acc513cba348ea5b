/*
 * Smallest coin denomination: cashing one in adds 10 to money.
 */
package com.example.reliefstation.items.custom;

public class CopperCoins extends CoinItem {
    public static final int VALUE = 10;

    public CopperCoins(Properties props) {
        super(props, VALUE);
    }
}
