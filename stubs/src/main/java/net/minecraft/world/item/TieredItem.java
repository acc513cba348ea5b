// Stand-in for net.minecraft.world.item.TieredItem (host class; not the real code).
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
    }
}
