/*
 * Carries one villager entity id from client to server as a four-byte int, read back in the buffer
 * constructor in the order toBytes writes it. handle queues the work on the server's main thread,
 * ignores packets with no sending player and passes the id to ReserveSystem.handleReserveRequest.
 */
package com.example.reliefstation.Network.Other;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

// 客户端 -> 服务端：对准村民按下预约键，服务端交给 ReserveSystem 处理
public class ReserveRequestPacket {
    private final int villagerId;

    public ReserveRequestPacket(int villagerId) {
        this.villagerId = villagerId;
    }

    public ReserveRequestPacket(FriendlyByteBuf buf) {
        this.villagerId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(villagerId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            ReserveSystem.handleReserveRequest(player, villagerId);
        });
        ctx.get().setPacketHandled(true);
    }
}
