// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer (host class; not the real code).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    /**
     * Has no build(), so entries exist only as the JSON that toJson writes.
     */
    public abstract static class Builder<T extends Builder<T>> {
        private final JsonArray conditions = new JsonArray();

        protected abstract T getThis();

        /** Adds this entry's own fields (type, name, ...). */
        protected abstract void write(JsonObject json);

        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.build().toJson());
            return getThis();
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            write(json);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            return json;
        }
    }
}
