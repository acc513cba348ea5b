/*
 * Coin denomination whose use adds 200 to the player's money.
 */
package com.example.reliefstation.items.custom;

public class SmallGoidCoins extends CoinItem {
    public static final int VALUE = 200;

    public SmallGoidCoins(Properties props) {
        super(props, VALUE);
    }
}
