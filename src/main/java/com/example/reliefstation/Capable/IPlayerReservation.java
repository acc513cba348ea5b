/*
 * Contract for one pending reservation: a completion time and a villager UUID, which clear resets
 * together.
 */
package com.example.reliefstation.Capable;

import java.util.UUID;

public interface IPlayerReservation {
    // 玩家预约信息：完成时间与对应村民的 UUID
    long getCompleteTime();
    void setCompleteTime(long time);
    UUID getVillagerUUID();
    void setVillagerUUID(UUID uuid);
    void clear();// 清空预约信息
}
