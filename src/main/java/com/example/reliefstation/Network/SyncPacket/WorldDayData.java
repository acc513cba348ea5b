/*
 * Holds a shared world day counter; reset sets it back to 0.
 */
package com.example.reliefstation.Network.SyncPacket;

public class WorldDayData {
    public static long CURRENT_WORLD_DAY = 0;
    public static void reset() {
        CURRENT_WORLD_DAY = 0;
    }
}
