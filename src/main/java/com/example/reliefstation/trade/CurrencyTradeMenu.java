/*
 * Container menu for a currency trade with one villager, tracked by entity id, holding a list of
 * CurrencyOffer values and a snapshot of the player's money and debt. The factory client reads the
 * villager id, money and debt from a buffer in that order, so the writer must use the same order.
 * m_6875_ keeps the menu valid only while the entity with that id is a Villager that passes
 * m_6084_ and whose m_20280_ value is at most 64.
 */
package com.example.reliefstation.trade;

import com.example.reliefstation.Menus.ModMenus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CurrencyTradeMenu extends AbstractContainerMenu {

    public final int villagerId;
    private final List<CurrencyOffer> offers = new ArrayList<>();

    private int playerMoney;
    private int playerDebt;

    public CurrencyTradeMenu(int containerId, int villagerId, int playerMoney, int playerDebt) {
        super(ModMenus.CURRENCY_TRADE_MENU.get(), containerId);
        this.villagerId = villagerId;
        this.playerMoney = playerMoney;
        this.playerDebt = playerDebt;
    }

    public static CurrencyTradeMenu client(int containerId, FriendlyByteBuf buf) {
        int villagerId = buf.m_130242_();
        // The id is read with m_130242_ and the two amounts with readInt, so the writer must use
        // the matching method for each field.
        int playerMoney = buf.readInt();
        int playerDebt = buf.readInt();
        return new CurrencyTradeMenu(containerId, villagerId, playerMoney, playerDebt);
    }

    @Override
    public boolean m_6875_(Player player) {
        Entity e = player.m_9236_().m_6815_(villagerId);
        if (!(e instanceof Villager v)) return false;
        if (!v.m_6084_()) return false;
        return player.m_20280_(v) <= 64; // 8 blocks
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * Replaces the whole list rather than merging, then calls m_38946_. Passing the list from
     * getOffers empties it, because clear runs before addAll.
     */
    public void setOffers(List<CurrencyOffer> newOffers) {
        offers.clear();
        offers.addAll(newOffers);
        m_38946_();
    }

    /**
     * Returns the live list, so a caller that changes it changes the menu's offers.
     */
    public List<CurrencyOffer> getOffers() {
        return offers;
    }

    public Entity getVillagerEntity(Level level) {
        return level.m_6815_(villagerId);
    }

    public int getPlayerMoney() {
        return playerMoney;
    }

    public int getPlayerDebt() {
        return playerDebt;
    }

    /**
     * These overwrite the snapshot taken at construction; nothing here reads money or debt from
     * the capability.
     */
    public void setPlayerMoney(int playerMoney) { this.playerMoney = playerMoney; }
    public void setPlayerDebt(int playerDebt) { this.playerDebt = playerDebt; }
}
