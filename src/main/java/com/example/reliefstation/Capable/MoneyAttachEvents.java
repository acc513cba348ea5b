/*
 * When Forge attaches capabilities, gives each Player entity its own MoneyProvider under
 * MoneyProvider.ID and ties the provider's invalidate to the entity's lifecycle. Non-player
 * entities get nothing.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ReliefStation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = ReliefStation.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class MoneyAttachEvents {
    @SubscribeEvent
    public static void attachCaps(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        // A new provider for each entity, so no two players share a balance.
        MoneyProvider provider = new MoneyProvider();
        event.addCapability(MoneyProvider.ID, provider);
        event.addListener(provider::invalidate);// 关键，实体失效时使能力失效
    }
}
