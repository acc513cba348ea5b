// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemCondition (host class; not the real code).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
    JsonObject toJson();

    interface Builder {
        LootItemCondition build();
    }
}
