/*
 * Registers IMoney as a capability type during the mod-bus RegisterCapabilitiesEvent. The token
 * lookup behind MoneyProvider.MONEY_CAP relies on this registration to become usable.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ReliefStation;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 这里的Event是模组事件，Server Event是服务器专用事件，要有区分
@Mod.EventBusSubscriber(
        modid = ReliefStation.MODID,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class MoneyCapability {
    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent event){
        event.register(IMoney.class);
    }
}
