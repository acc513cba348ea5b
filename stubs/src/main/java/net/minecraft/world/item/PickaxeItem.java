// Stand-in for net.minecraft.world.item.PickaxeItem (host class; not the real code).
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        // Passes no mineable block tag, unlike vanilla, which passes the pickaxe one.
        super(attackDamage, attackSpeed, tier, properties);
    }
}
