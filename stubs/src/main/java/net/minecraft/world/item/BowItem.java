// Stand-in for net.minecraft.world.item.BowItem (host class; not the real code).
package net.minecraft.world.item;

import java.util.function.Predicate;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }

    /** Draw power from 0 to 1 after the given ticks of charging. */
    public static float m_40661_(int chargeTicks) {
        float f = chargeTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public Predicate<ItemStack> m_6437_() { return ARROW_ONLY; }
}
