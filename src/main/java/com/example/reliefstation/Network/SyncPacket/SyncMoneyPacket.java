/*
 * Pushes the player's balance to the client and stores it in three places: the money entry of the
 * local player's relief_station data, ClientFinanceData, and player.f_36096_ when that is a
 * CurrencyTradeMenu. Encode and decode must keep the single int in step.
 */
package com.example.reliefstation.Network.SyncPacket;

import com.example.reliefstation.money.ClientFinanceData;
import com.example.reliefstation.trade.CurrencyTradeMenu;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncMoneyPacket {
    private int money;

    /**
     * Used only by decode, which sets money after reading the int.
     */
    public SyncMoneyPacket() {}

    public SyncMoneyPacket(int money) {
        this.money = money;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(money);
    }

    public static SyncMoneyPacket decode(FriendlyByteBuf buf) {
        SyncMoneyPacket packet = new SyncMoneyPacket();
        packet.money = buf.readInt();
        return packet;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Server-side arrivals are ignored but still marked handled. On the client, the update is
        // queued to the main thread and skipped when mc.f_91074_ is null.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    Player player = mc.f_91074_;
                    CompoundTag data = player.getPersistentData();
                    CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
                    moddata.m_128405_("money", this.money);
                    data.m_128365_("relief_station", moddata);
                    ClientFinanceData.setMoney(money); // сохранить в клиентский кэш
                    if (player.f_36096_ instanceof CurrencyTradeMenu menu) menu.setPlayerMoney(money);
                }
            });
        }
        context.setPacketHandled(true);
    }
}
