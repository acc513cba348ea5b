/*
 * Opens the custom currency trade screen on the server when a player right-clicks a currency
 * worker villager with the main hand. It reads the player's debt and money once and passes them to
 * the server-side menu and, in the extra data, to the client. It then sends the offer list tagged
 * with the new menu's container id and cancels the event so the normal interaction does not run.
 */
package com.example.reliefstation.villager.currency;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.money.debt.PlayerDebtData;
import com.example.reliefstation.money.debt.PlayerFinanceAccess;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.trade.net.SyncCurrencyOffersS2CPacket;
import com.example.reliefstation.villager.ModVillager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CurrencyWorkerOpenTradeEvents {

    @SubscribeEvent
    public static void onRightClickVillager(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Villager villager)) return;

        Level level = villager.level();
        // The event fires on both sides, and only the server may open menus and send packets.
        if (level.isClientSide()) return;

        if (villager.getVillagerData().getProfession() != ModVillager.CURRENCY_WORKER.get()) return;

        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        // 只允许主手
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        int debt = PlayerDebtData.getDebt(sp);
        int money = PlayerFinanceAccess.getMoney(sp);

        NetworkHooks.openScreen(sp, new SimpleMenuProvider(
                (id, inv, p) -> new CurrencyTradeMenu(id, villager.getId(), money, debt),
                Component.translatable("screen.relief_station.currency_trade.title")
        ), buf -> {
            buf.writeVarInt(villager.getId());
            buf.writeInt(money);
            buf.writeInt(debt);
        });
        // This runs after openScreen, so sp.containerMenu is the menu just opened and its
        // containerId ties the offers to that screen.
        NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> sp),
                new SyncCurrencyOffersS2CPacket(sp.containerMenu.containerId, CurrencyOffers.bankOffers())
        );

        // Cancelling with SUCCESS keeps the default villager interaction from running as well.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
