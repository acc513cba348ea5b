// Stand-in for net.minecraft.world.level.storage.loot.providers.number.NumberProvider (host class; not the real code).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
