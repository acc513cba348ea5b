/*
 * Coin denomination whose use adds 50 to the player's money.
 */
package com.example.reliefstation.items.custom;

public class SliverCoins extends CoinItem {
    public static final int VALUE = 50;

    public SliverCoins(Properties props) {
        super(props, VALUE);
    }
}
