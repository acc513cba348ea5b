/*
 * Carries a reservation result to the client as a message and a success flag. On arrival, the
 * message appears on the action bar in green for success or red otherwise, and one of two sounds
 * plays. The buffer constructor reads the fields in the order toBytes writes them.
 */
package com.example.reliefstation.Network.Other;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.network.NetworkEvent;

public class ReserveResponsePacket {
    private final String message;
    private final boolean success;

    public ReserveResponsePacket(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public ReserveResponsePacket(FriendlyByteBuf buf) {
        // Reads the message with the same 32767 limit used by toBytes, before the flag, matching
        // the write order.
        this.message = buf.m_130136_(32767);
        this.success = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130072_(message, 32767);
        buf.writeBoolean(success);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued to run on the client main thread, and skipped when mc.f_91074_ is null, since
        // every step calls through it.
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            Component comp = Component.m_237113_(message)
                    .m_130940_(success ? ChatFormatting.GREEN : ChatFormatting.RED);

            mc.f_91074_.m_5661_(comp, true); // action bar

            // Звук
            if (success) {
                mc.f_91074_.m_5496_(SoundEvents.f_12509_, 0.5f, 1.0f);
            } else {
                mc.f_91074_.m_5496_(SoundEvents.f_12507_, 0.5f, 1.0f);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
