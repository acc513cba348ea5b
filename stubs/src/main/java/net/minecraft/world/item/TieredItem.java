// Stand-in for net.minecraft.world.item.TieredItem (host class; not the real code).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }
}
