// Stand-in for net.minecraft.world.entity.npc.Villager (host class; not the real code).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Villager extends AbstractVillager {
    private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_, 1);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return villagerData; }
    public VillagerData getVillagerData() { return m_7141_(); }

    /** A new profession brings a new set of offers. */
    public void m_34375_(VillagerData data) {
        if (data.m_35571_() != villagerData.m_35571_()) offers = null;
        villagerData = data;
    }

    /**
     * Empty here, so the experience is dropped, while Minecraft stores it as the villager's
     * trading experience.
     */
    public void m_35546_(int xp) {}

    /** Up to two random offers from the profession's trades at the villager's level. */
    @Override
    protected void updateTrades() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> byLevel = VillagerTrades.TRADES.get(villagerData.m_35571_());
        VillagerTrades.ItemListing[] listings = byLevel == null ? null : byLevel.get(villagerData.getLevel());
        if (listings == null) return;
        List<VillagerTrades.ItemListing> pool = new ArrayList<>(Arrays.asList(listings));
        for (int i = 0; i < 2 && !pool.isEmpty(); i++) {
            MerchantOffer offer = pool.remove(f_19796_.m_188503_(pool.size())).getOffer(this, f_19796_);
            if (offer != null) offers.add(offer);
        }
    }

    /** Without a job, takes the profession of a job-site block within 8 blocks (checked once a second). */
    @Override
    protected void m_8024_() {
        super.m_8024_();
        // This stub scans nearby blocks itself, while in Minecraft the villager's brain claims a
        // job site and takes its profession from it.
        if (f_19797_ % 20 != 0 || villagerData.m_35571_() != VillagerProfession.f_35585_) return;
        BlockPos at = m_20183_();
        for (int dx = -8; dx <= 8; dx++) for (int dy = -2; dy <= 2; dy++) for (int dz = -8; dz <= 8; dz++) {
            BlockState state = m_9236_().m_8055_(at.m_7918_(dx, dy, dz));
            for (PoiType poi : ForgeRegistries.POI_TYPES.getValues()) {
                if (!poi.is(state)) continue;
                for (VillagerProfession p : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
                    if (p.heldJobSite().test(Holder.direct(poi))) {
                        m_34375_(villagerData.m_35565_(p));
                        return;
                    }
                }
            }
        }
    }
}
