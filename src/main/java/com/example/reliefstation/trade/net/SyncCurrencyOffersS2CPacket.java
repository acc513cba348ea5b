/*
 * Carries the server's currency offer list to a client and installs it in the matching open trade
 * menu. The container id travels with the list, so the client can ignore a packet meant for a menu
 * it has already closed or replaced.
 */
package com.example.reliefstation.trade.net;

import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncCurrencyOffersS2CPacket {
    private final int containerId;
    private final List<CurrencyOffer> offers;

    public SyncCurrencyOffersS2CPacket(int containerId, List<CurrencyOffer> offers) {
        this.containerId = containerId;
        this.offers = offers;
    }

    public static void encode(SyncCurrencyOffersS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.containerId);
        // The count is written before the entries so decode knows how many CurrencyOffer.read
        // calls to make; each offer's write and read must stay symmetric.
        buf.m_130130_(msg.offers.size());
        for (CurrencyOffer o : msg.offers) o.write(buf);
    }

    public static SyncCurrencyOffersS2CPacket decode(FriendlyByteBuf buf) {
        int cid = buf.m_130242_();
        int n = buf.m_130242_();
        List<CurrencyOffer> offers = new ArrayList<>();
        for (int i = 0; i < n; i++) offers.add(CurrencyOffer.read(buf));
        return new SyncCurrencyOffersS2CPacket(cid, offers);
    }

    public static void handle(SyncCurrencyOffersS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 只在客户端生效
            Minecraft mc = Minecraft.m_91087_();
            if(mc.f_91074_ == null) return;
            if(mc.f_91074_.f_36096_ == null) return;
            // A mismatched container id means the packet belongs to another menu, so its offers
            // are discarded.
            if(mc.f_91074_.f_36096_.f_38840_ != msg.containerId) return;
            if(mc.f_91074_.f_36096_ instanceof CurrencyTradeMenu menu){
                menu.setOffers(msg.offers);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
