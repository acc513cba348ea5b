/*
 * Sends an integer state and a sound name from server to client, where
 * ExecutionClientEvents.applyState receives them on the main thread.
 */
package com.example.reliefstation.Network.SyncPacket;

import com.example.reliefstation.execution.ExecutionClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ExecutionSyncPacket {
    private int state;
    private String sound;

    public ExecutionSyncPacket() {}

    public ExecutionSyncPacket(int state, String sound) {
        this.state = state;
        // A null sound becomes an empty string so encode always has a string to write.
        this.sound = sound == null ? "" : sound;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(state);
        buf.m_130070_(sound);
    }

    public static ExecutionSyncPacket decode(FriendlyByteBuf buf) {
        ExecutionSyncPacket packet = new ExecutionSyncPacket();
        packet.state = buf.readInt();
        packet.sound = buf.m_130277_();
        return packet;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Packets arriving on the server side are marked handled without doing anything.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> ExecutionClientEvents.applyState(state, sound));
        }
        context.setPacketHandled(true);
    }
}
