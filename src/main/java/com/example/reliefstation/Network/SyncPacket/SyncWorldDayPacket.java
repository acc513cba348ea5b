/*
 * Carries the world-day count from server to client as an eight-byte long, read back in the order
 * it is written. handle overwrites the static WorldDayData.CURRENT_WORLD_DAY on the client's main
 * thread, so only the latest value is kept.
 */
package com.example.reliefstation.Network.SyncPacket;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// 服务端 -> 客户端：同步世界天数，写入 WorldDayData 供 HUD 显示
public class SyncWorldDayPacket {
    private final long worldDay;

    public SyncWorldDayPacket(long worldDay) {
        this.worldDay = worldDay;
    }

    public SyncWorldDayPacket(FriendlyByteBuf buf) {
        this.worldDay = buf.readLong();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeLong(worldDay);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> WorldDayData.CURRENT_WORLD_DAY = worldDay);
        ctx.get().setPacketHandled(true);
    }
}
