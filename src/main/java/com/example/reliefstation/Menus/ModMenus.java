/*
 * Registers the mod's menu types in a deferred register under "relief_station", here one currency
 * trade menu built through Forge's extended menu type.
 */
package com.example.reliefstation.Menus;

import com.example.reliefstation.trade.CurrencyTradeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "relief_station");

    public static final RegistryObject<MenuType<CurrencyTradeMenu>> CURRENCY_TRADE_MENU =
            MENUS.register("currency_trade_menu", () -> {
                return IForgeMenuType.create((windowId, inv, data) -> {
                    // The inv argument is ignored; the client menu is rebuilt only from the window
                    // id and the extra buffer sent with the open request.
                    return CurrencyTradeMenu.client(windowId, data);
                });
            });

}
