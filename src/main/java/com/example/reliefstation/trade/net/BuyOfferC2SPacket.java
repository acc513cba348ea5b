/*
 * Server-side handler for a client's request to buy one bank offer from a currency villager. The
 * client sends only a villager entity id and an offer index. handle re-checks the open menu, the
 * entity, its profession, its distance, the index and the player's finances. Only then does it
 * deduct the price from the money capability, sync the balance and hand over a copy of the offered
 * stack. Any failed check returns silently, so a bad request changes nothing and gets no reply.
 */
package com.example.reliefstation.trade.net;

import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.money.debt.PlayerFinanceAccess;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.villager.ModVillager;
import com.example.reliefstation.villager.currency.CurrencyOffers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class BuyOfferC2SPacket {
    private final int villagerId;
    private final int offerIndex;

    public BuyOfferC2SPacket(int villagerId, int offerIndex) {
        this.villagerId = villagerId;
        this.offerIndex = offerIndex;
    }

    // --- Forge Network 编解码三连 ---
    public static void encode(BuyOfferC2SPacket msg, FriendlyByteBuf buf) {
        // Field order must match decode, which reads the villager id first and the offer index
        // second.
        buf.m_130130_(msg.villagerId);
        buf.m_130130_(msg.offerIndex);
    }

    public static BuyOfferC2SPacket decode(FriendlyByteBuf buf) {
        return new BuyOfferC2SPacket(buf.m_130242_(), buf.m_130242_());
    }

    public static void handle(BuyOfferC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;

            if(player.f_36096_ instanceof CurrencyTradeMenu menu){
                // The id must match the menu the player actually has open, so a request cannot
                // target some other villager.
                if (menu.villagerId != msg.villagerId) return;

                Entity ent = player.m_9236_().m_6815_(msg.villagerId);
                if (!(ent instanceof Villager villager)) return;
                if(villager.m_7141_().m_35571_() != ModVillager.CURRENCY_WORKER.get()) return;
                if (player.m_20280_(villager) > 64.0) return;
                List<CurrencyOffer> offers = CurrencyOffers.bankOffers();
                // offerIndex is resolved against the server's own bank offer list, and anything
                // outside 0..size()-1, negatives included, is dropped.
                if (msg.offerIndex < 0 || msg.offerIndex >= offers.size()) return;
                CurrencyOffer offer = offers.get(msg.offerIndex);
                double price = offer.price;
                if (price <= 0.0) return;
                double money = PlayerFinanceAccess.getMoney(player);
                double debt = PlayerFinanceAccess.getDebt(player);
                double netmoney = money - debt;
                // Equivalent to money <= debt / 4. With money 10 and debt 50, net is -40 against a
                // limit of -37.5, so the purchase is refused. With no debt, only a non-positive
                // balance is refused.
                if (netmoney <= -3.0 * debt / 4.0) return;
                if (money < price) return;

                // 扣款
                player.getCapability(MoneyProvider.MONEY_CAP)
                        .ifPresent(cap -> {
                            // The cast drops any fraction: money 10.0 minus price 2.5 stores 7.
                            cap.setMoney((int) (money - price));
                        });
                NetworkHandler.syncMoney(player);
                // A copy is handed out so the shared offer's stack is never given away or changed;
                // if the first call reports failure, the same copy goes to the fallback call.
                ItemStack out = offer.result.m_41777_();
                if (!player.m_36356_(out)) {
                    player.m_36176_(out, false);
                }
            }
        });
        c.setPacketHandled(true);
    }
}
