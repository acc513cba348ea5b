/*
 * On client setup, binds the CURRENCY_TRADE_MENU menu type to a factory that builds a
 * CurrencyTradeScreen from the menu, the player inventory and the title.
 */
package com.example.reliefstation.trade;

import com.example.reliefstation.Menus.ModMenus;
import com.example.reliefstation.trade.Screen.CurrencyTradeScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "relief_station", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientScreens {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued with enqueueWork so the binding runs on the main thread after setup, not on the
        // parallel loading thread.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(
                        ModMenus.CURRENCY_TRADE_MENU.get(),
                        (menu, inventory, title) -> new CurrencyTradeScreen(
                                menu,
                                inventory,
                                title
                        )
                )
        );
    }
}
