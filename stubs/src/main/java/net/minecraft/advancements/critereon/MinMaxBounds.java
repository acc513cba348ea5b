// Stand-in for net.minecraft.advancements.critereon.MinMaxBounds (host class; not the real code).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * With neither bound set this returns an empty object, where the game returns JSON null.
 */
public abstract class MinMaxBounds<T extends Number> {
    protected final T min, max;

    protected MinMaxBounds(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public JsonElement serializeToJson() {
        if (min != null && min.equals(max)) return new JsonPrimitive(min);
        JsonObject json = new JsonObject();
        if (min != null) json.addProperty("min", min);
        if (max != null) json.addProperty("max", max);
        return json;
    }

    public static class Ints extends MinMaxBounds<Integer> {
        private Ints(Integer min, Integer max) { super(min, max); }

        public static Ints m_55371_(int value) { return new Ints(value, value); }

        public static Ints m_55386_(int min) { return new Ints(min, null); }
    }
}
