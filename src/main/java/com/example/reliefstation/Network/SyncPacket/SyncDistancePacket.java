/*
 * Copies a total distance from the server into the effect_movement_distance entry of the local
 * player's relief_station persistent data; nothing else on the client is updated.
 */
package com.example.reliefstation.Network.SyncPacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncDistancePacket {
    private double total_distance;

    /**
     * The no-argument constructor exists for decode, which fills total_distance directly after
     * reading the double.
     */
    public SyncDistancePacket() {}

    public SyncDistancePacket(double total_distance) {
        this.total_distance = total_distance;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(total_distance);
    }

    public static SyncDistancePacket decode(FriendlyByteBuf buf) {
        SyncDistancePacket packet = new SyncDistancePacket();
        packet.total_distance = buf.readDouble();
        return packet;
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        if (context.getDirection().getReceptionSide().isClient()) {
            // The write is queued to the client main thread and skipped when mc.f_91074_ is null.
            // The compound is put back under relief_station so the value is held by the player's
            // data.
            context.enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null) {
                    Player player = mc.f_91074_;
                    CompoundTag data = player.getPersistentData();
                    CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
                    moddata.m_128347_("effect_movement_distance", this.total_distance);
                    data.m_128365_("relief_station", moddata);
                }
            });
        }
        context.setPacketHandled(true);
    }
}
