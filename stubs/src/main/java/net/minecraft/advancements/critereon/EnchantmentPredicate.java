// Stand-in for net.minecraft.advancements.critereon.EnchantmentPredicate (host class; not the real code).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Writes enchantment.toString(), not the game's registry id, and always adds levels.
 */
public class EnchantmentPredicate {
    private final Enchantment enchantment;
    private final MinMaxBounds.Ints level;

    public EnchantmentPredicate(Enchantment enchantment, MinMaxBounds.Ints level) {
        this.enchantment = enchantment;
        this.level = level;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("enchantment", enchantment.toString());
        json.add("levels", level.serializeToJson());
        return json;
    }
}
