// Stand-in for net.minecraft.world.level.storage.loot.functions.ApplyBonusCount (host class; not the real code).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount implements LootItemFunction {
    private final Enchantment enchantment;
    private final String formula;

    private ApplyBonusCount(Enchantment enchantment, String formula) {
        this.enchantment = enchantment;
        this.formula = formula;
    }

    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        return () -> new ApplyBonusCount(enchantment, "minecraft:ore_drops");
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        // Uses the enchantment's toString(), where the game writes its registry id.
        json.addProperty("enchantment", enchantment.toString());
        json.addProperty("formula", formula);
        return json;
    }
}
