/*
 * Represents one trade: a price, the ItemStack given, and a use count against maxUses, with
 * isOutOfStock true once uses reaches maxUses. It round-trips through a network buffer via write
 * and read, and through NBT via save and load. Each pair must keep the same field order or key
 * names.
 */
package com.example.reliefstation.trade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class CurrencyOffer {
    public final int price;
    public final ItemStack result;
    public final int maxUses;
    /**
     * uses is the only mutable field; save stores it next to maxUses so the remaining stock
     * survives a reload.
     */
    public int uses;

    public CurrencyOffer(int price, ItemStack result, int maxUses, int uses) {
        this.price = price;
        this.result = result;
        this.maxUses = maxUses;
        this.uses = uses;
    }

    public boolean isOutOfStock() {
        return uses >= maxUses;
    }

    /**
     * read consumes the four values in exactly this order: price, result, maxUses, uses.
     */
    public void write(FriendlyByteBuf buf) {
        buf.m_130130_(price);
        buf.m_130055_(result);
        buf.m_130130_(maxUses);
        buf.m_130130_(uses);
    }

    public static CurrencyOffer read(FriendlyByteBuf buf) {
        int price = buf.m_130242_();
        ItemStack result = buf.m_130267_();
        int maxUses = buf.m_130242_();
        int uses = buf.m_130242_();
        return new CurrencyOffer(price, result, maxUses, uses);
    }

    /** Save to NBT */
    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128405_("price", price);
        t.m_128365_("result", result.m_41739_(new CompoundTag()));
        t.m_128405_("maxUses", maxUses);
        t.m_128405_("uses", uses);
        return t;
    }

    /** Load from NBT */
    public static CurrencyOffer load(CompoundTag t) {
        int price = t.m_128451_("price");
        ItemStack result = ItemStack.m_41712_(t.m_128469_("result"));
        int maxUses = t.m_128451_("maxUses");
        int uses = t.m_128451_("uses");
        return new CurrencyOffer(price, result, maxUses, uses);
    }

}
