/*
 * Mutable holder implementing IPlayerReservation, with no validation. clear returns both fields to
 * their defaults, 0 and null, which matches a newly created instance.
 */
package com.example.reliefstation.Capable;

import java.util.UUID;

public class PlayerReservation implements IPlayerReservation {
    private long completeTime;
    private UUID  villagerUUID;
    @Override
    public long getCompleteTime() {
        return completeTime ;
    }

    @Override
    public void setCompleteTime(long time) {
        this.completeTime = time;
    }

    @Override
    public UUID getVillagerUUID() {
        return villagerUUID;
    }

    @Override
    public void setVillagerUUID(UUID uuid) {
        this.villagerUUID=uuid;
    }


    @Override
    public void clear() {
        this.completeTime = 0;
        this.villagerUUID = null;
    }

}
