// Stand-in for net.minecraft.world.level.storage.loot.entries.LootItem (host class; not the real code).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Objects;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolEntryContainer {
    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private Integer weight;
        private final JsonArray functions = new JsonArray();

        Builder(Item item) { this.item = item; }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build().toJson());
            return this;
        }

        @Override
        protected Builder getThis() { return this; }

        @Override
        protected void write(JsonObject json) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item), () -> "unregistered item " + item).toString());
            // Writes any weight that was set, even 1, while the game's serializer leaves out the
            // default weight of 1.
            if (weight != null) json.addProperty("weight", weight);
            if (!functions.isEmpty()) json.add("functions", functions);
        }
    }
}
