// Stand-in for net.minecraft.world.level.storage.loot.predicates.MatchTool (host class; not the real code).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.ItemPredicate;

public class MatchTool implements LootItemCondition {
    private final ItemPredicate predicate;

    private MatchTool(ItemPredicate predicate) { this.predicate = predicate; }

    public static LootItemCondition.Builder m_81997_(ItemPredicate.Builder predicate) {
        return () -> new MatchTool(predicate.build());
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:match_tool");
        json.add("predicate", predicate.toJson());
        return json;
    }
}
