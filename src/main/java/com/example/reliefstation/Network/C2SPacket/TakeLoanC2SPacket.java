/*
 * Client request to borrow an amount from a villager, holding the villager's entity id and the
 * amount. encode and decode write and read them as two ints in the same order, which must stay
 * matched. TakeLoanC2SPacketHandler processes it.
 */
package com.example.reliefstation.Network.C2SPacket;

import net.minecraft.network.FriendlyByteBuf;

public class TakeLoanC2SPacket {
    public final int villagerId;
    public final int amount;

    public TakeLoanC2SPacket(int villagerId, int amount) {
        this.villagerId = villagerId;
        this.amount = amount;
    }

    public static void encode(TakeLoanC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.villagerId);
        buf.writeInt(msg.amount);
    }

    public static TakeLoanC2SPacket decode(FriendlyByteBuf buf) {
        return new TakeLoanC2SPacket(buf.readInt(), buf.readInt());
    }
}
