// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ConstantValue (host class; not the real code).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) { this.value = value; }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    @Override
    public JsonElement toJson() { return new JsonPrimitive(value); }
}
