/*
 * Contract for a player's int balance: read it, overwrite it, or adjust it by a delta.
 */
package com.example.reliefstation.Capable;

public interface IMoney {
    int getMoney();
    void setMoney(int value); // 自带 clamp
    void addMoney(int delta);
}
