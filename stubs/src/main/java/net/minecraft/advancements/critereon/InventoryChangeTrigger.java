// Stand-in for net.minecraft.advancements.critereon.InventoryChangeTrigger (host class; not the real code).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

/**
 * Writes the items array even when no predicates are given, where the game leaves it out.
 */
public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemPredicate[] predicates;

        private TriggerInstance(ItemPredicate[] predicates) { this.predicates = predicates; }

        public static TriggerInstance hasItems(ItemPredicate... predicates) { return new TriggerInstance(predicates); }

        @Override
        public ResourceLocation getCriterion() { return new ResourceLocation("inventory_changed"); }

        @Override
        public JsonObject serializeToJson() {
            JsonArray items = new JsonArray();
            for (ItemPredicate p : predicates) items.add(p.toJson());
            JsonObject json = new JsonObject();
            json.add("items", items);
            return json;
        }
    }
}
