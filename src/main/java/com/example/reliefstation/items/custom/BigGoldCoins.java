/*
 * Largest coin denomination: cashing one in adds 2000 to the player's money.
 */
package com.example.reliefstation.items.custom;

public class BigGoldCoins extends CoinItem {
    public static final int VALUE = 2000;

    public BigGoldCoins(Properties props) {
        super(props, VALUE);
    }
}
