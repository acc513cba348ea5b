// Stand-in for net.minecraft.world.item.trading.MerchantOffers (host class; not the real code).
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
