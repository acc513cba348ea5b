/*
 * A random stroll for a WanderingVillager that pauses while it seeks shelter or stands under a
 * roof in rain or thunder, and otherwise defers to the water-avoiding stroll. The constructor
 * casts its mob, so passing anything but a WanderingVillager throws ClassCastException.
 */
package com.example.reliefstation.entity.ai;

import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;

public class VillagerWaterAvoidingRandomStrollGoal extends WaterAvoidingRandomStrollGoal {
    private final WanderingVillager villager;

    public VillagerWaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
        this.villager = (WanderingVillager) mob;
    }

    @Override
    public boolean m_8036_() {
        // 壞天氣且頭頂有遮蔽時，或正在尋找避難所時，停止隨機散步
        if (isBadWeather() && villager.hasRoofAbove(villager.m_20183_())) return false;
        if (villager.isSeekingShelter()) return false;
        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // The same checks on continuing end a stroll already under way as soon as the villager
        // starts seeking shelter or finds itself covered in bad weather.
        if (isBadWeather() && villager.hasRoofAbove(villager.m_20183_())) return false;
        if (villager.isSeekingShelter()) return false;
        return super.m_8045_();
    }

    private boolean isBadWeather() {
        return villager.m_9236_().m_46471_() || villager.m_9236_().m_46470_();
    }
}
