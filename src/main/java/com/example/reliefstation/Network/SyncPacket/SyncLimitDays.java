/*
 * Copies a long day value from the server into the limit_days entry of the local player's
 * relief_station persistent data, using static encode, decode and handle methods.
 */
package com.example.reliefstation.Network.SyncPacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncLimitDays {
    private final long limit_day;

    public SyncLimitDays(long limit_day) {
        this.limit_day = limit_day;
    }

    public static void encode(SyncLimitDays packet, FriendlyByteBuf buf) {
        buf.writeLong(packet.limit_day);
    }
    public static SyncLimitDays decode(FriendlyByteBuf buf) {
        return new SyncLimitDays(buf.readLong());
    }

    public static void handle(SyncLimitDays packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // Only the client acts; a server-side arrival queues work that returns at once, and
            // the packet is still marked handled.
            if (!ctx.getDirection().getReceptionSide().isClient()) return; // защита от серверной обработки
            Minecraft mc = Minecraft.m_91087_();
            Player player = mc.f_91074_;
            if (player == null) return;

            CompoundTag root = player.getPersistentData();
            // The relief_station compound shared with the money, debt and distance packets is
            // read, given limit_days, and put back under the same key.
            CompoundTag modData = root.m_128469_("relief_station");
            modData.m_128356_("limit_days", packet.limit_day);
            root.m_128365_("relief_station", modData);
        });
        ctx.setPacketHandled(true);
    }
}
