/*
 * Client-only mod-bus subscriber. When Forge fires the renderer registration event, it binds
 * renderer factories to four of the entity types from ModEntities, reading each type with get()
 * after entity registration has run.
 */
package com.example.reliefstation.entity;

import com.example.reliefstation.entity.client.HerobrineRenderer;
import com.example.reliefstation.entity.client.MaggotRiceRenderer;
import com.example.reliefstation.entity.client.SpriteManFullBodyRenderer;
import com.example.reliefstation.entity.client.WanderingVillagerRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ModEventBusClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Renderers are passed as constructor references, so Forge builds each one later with its
        // own context instead of here.
        event.registerEntityRenderer(ModEntities.WANDERING_VILLAGER.get(), WanderingVillagerRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGGOT_RICE.get(), MaggotRiceRenderer::new);
        event.registerEntityRenderer(ModEntities.SPRITE_MAN_FULL_BODY.get(), SpriteManFullBodyRenderer::new);
        event.registerEntityRenderer(ModEntities.HEROBRINE.get(), HerobrineRenderer::new);
    }
}
