// Stand-in for net.minecraft.world.item.DiggerItem (host class; not the real code).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamage;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    public float getAttackDamage() { return attackDamage; }
}
