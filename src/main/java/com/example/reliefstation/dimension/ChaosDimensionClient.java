/*
 * On the client, during mod-bus registration, attaches ChaosEffects as the sky and fog renderer
 * for the chaos dimension type, keyed by that type's resource location.
 */
package com.example.reliefstation.dimension;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChaosDimensionClient {

    @SubscribeEvent
    public static void registerEffects(RegisterDimensionSpecialEffectsEvent event) {
        event.register(ModDimensions.CHAOS_TYPE.m_135782_(), new ChaosEffects());
    }
}
