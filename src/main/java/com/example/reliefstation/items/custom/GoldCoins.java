/*
 * Mid-value coin denomination: cashing one in adds 500 to money.
 */
package com.example.reliefstation.items.custom;

public class GoldCoins extends CoinItem {
    public static final int VALUE = 500;

    public GoldCoins(Properties props) {
        super(props, VALUE);
    }
}
