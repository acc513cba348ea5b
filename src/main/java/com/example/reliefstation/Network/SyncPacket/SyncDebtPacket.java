/*
 * Pushes the player's debt to the client, which stores it in three places: the debt entry of the
 * local player's relief_station data, ClientFinanceData, and player.f_36096_ when that is a
 * CurrencyTradeMenu. Encoding, decoding and handling are static methods that take the packet
 * explicitly.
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

public class SyncDebtPacket {
    private final int debt;

    public SyncDebtPacket(int debt) {
        this.debt = debt;
    }

    public static void encode(SyncDebtPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.debt);
    }

    public static SyncDebtPacket decode(FriendlyByteBuf buf) {
        return new SyncDebtPacket(buf.readInt());
    }

    public static void handle(SyncDebtPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // Unlike the money and distance packets, the side check runs inside the queued work,
            // so a server-side arrival still queues a task that returns at once.
            if (!ctx.getDirection().getReceptionSide().isClient()) return; // защита от серверной обработки
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91074_;
            if (player == null) return;

            CompoundTag root = player.getPersistentData();
            CompoundTag modData = root.m_128469_("relief_station");
            modData.m_128405_("debt", packet.debt);
            root.m_128365_("relief_station", modData);
            ClientFinanceData.setDebt(packet.debt);
            if (player.f_36096_ instanceof CurrencyTradeMenu menu) menu.setPlayerDebt(packet.debt);
        });
        ctx.setPacketHandled(true);
    }
}
