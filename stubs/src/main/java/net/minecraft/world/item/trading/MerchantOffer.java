// Stand-in for net.minecraft.world.item.trading.MerchantOffer (host class; not the real code).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;
    /**
     * Held only; unlike the game's offer, nothing counts uses against it.
     */
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getBaseCostA() { return baseCostA; }

    public ItemStack getResult() { return result; }

}
