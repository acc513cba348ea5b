/*
 * Supplies attribute sets for seven entity types when Forge fires the attribute creation event on
 * the mod bus. Each entry calls a static builder reached through the entity class, then finishes
 * it with m_22265_ before handing it to the event.
 */
package com.example.reliefstation.entity;

import com.example.reliefstation.entity.custom.Herobrine;
import com.example.reliefstation.entity.custom.MaggotRice;
import com.example.reliefstation.entity.custom.SpriteManFullBody;
import com.example.reliefstation.entity.custom.WanderingCreeper;
import com.example.reliefstation.entity.custom.WanderingSkeleton;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.entity.custom.WanderingZombie;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void registerAtrributes(EntityAttributeCreationEvent event) {
        // WanderingVillager and the three hostile mobs below call m_35503_, m_34328_, m_32166_ and
        // m_32318_ rather than a createAttributes of their own, so their values come from whatever
        // those methods define.
        event.put(ModEntities.WANDERING_VILLAGER.get(), WanderingVillager.m_35503_().m_22265_());
        // MaggotRice, SpriteManFullBody and Herobrine each supply their own createAttributes, so
        // their stats are set in their own classes.
        event.put(ModEntities.MAGGOT_RICE.get(), MaggotRice.createAttributes().m_22265_());
        event.put(ModEntities.SPRITE_MAN_FULL_BODY.get(), SpriteManFullBody.createAttributes().m_22265_());
        event.put(ModEntities.HEROBRINE.get(), Herobrine.createAttributes().m_22265_());

        // Wandering 敵對生物屬性
        event.put(ModEntities.WANDERING_ZOMBIE.get(), WanderingZombie.m_34328_().m_22265_());
        event.put(ModEntities.WANDERING_SKELETON.get(), WanderingSkeleton.m_32166_().m_22265_());
        event.put(ModEntities.WANDERING_CREEPER.get(), WanderingCreeper.m_32318_().m_22265_());
    }
}
