// Stand-in for net.minecraft.world.entity.npc.AbstractVillager (host class; not the real code).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends PathfinderMob {
    protected MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    public MerchantOffers getOffers() { return m_6616_(); }

    protected abstract void updateTrades();
}
