// Stand-in for net.minecraft.world.item.DiggerItem (host class; not the real code).
package net.minecraft.world.item;

/**
 * No block tag or mining speed, unlike Minecraft's DiggerItem.
 */
public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        return weaponModifiers(slot, attackDamage, attackSpeed);
    }
}
