// Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemFunction (host class; not the real code).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    interface Builder {
        LootItemFunction build();
    }
}
