/*
 * On the client, after setup, registers the trade GUI background under its own location as a
 * SmoothGuiTexture, so it is drawn with smooth filtering.
 */
package com.example.reliefstation.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModGuiTextures {

    public static final ResourceLocation TRADE_BACKGROUND = new ResourceLocation("relief_station:textures/gui/background.png");
    /**
     * 2048 by 1152 is a 16:9 ratio, since 2048 / 16 = 128 and 1152 / 9 = 128.
     */
    public static final int TRADE_BACKGROUND_WIDTH = 2048;
    public static final int TRADE_BACKGROUND_HEIGHT = 1152;
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, since setup events can run off
        // it.
        event.enqueueWork(() -> Minecraft.m_91087_().m_91097_().m_118495_(ModGuiTextures.TRADE_BACKGROUND, new SmoothGuiTexture(ModGuiTextures.TRADE_BACKGROUND)));
    }
}
