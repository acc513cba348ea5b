// Stand-in for net.minecraft.advancements.critereon.ItemPredicate (host class; not the real code).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Objects;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * This stub only holds JSON; Minecraft's ItemPredicate also tests item stacks with matches(),
 * which is absent here.
 */
public class ItemPredicate {
    private final JsonObject json;

    private ItemPredicate(JsonObject json) { this.json = json; }

    public JsonObject toJson() { return json; }

    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonArray enchantments = new JsonArray();

        public static Builder m_45068_() { return new Builder(); }

        public Builder of(ItemLike... items) {
            JsonArray ids = new JsonArray();
            for (ItemLike item : items) {
                ids.add(Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_()), () -> "unregistered item " + item).toString());
            }
            json.add("items", ids);
            return this;
        }

        public Builder m_204145_(TagKey<Item> tag) {
            json.addProperty("tag", tag.location().toString());
            return this;
        }

        public Builder m_45071_(EnchantmentPredicate enchantment) {
            enchantments.add(enchantment.toJson());
            return this;
        }

        public ItemPredicate build() {
            JsonObject out = json.deepCopy();
            if (!enchantments.isEmpty()) out.add("enchantments", enchantments.deepCopy());
            return new ItemPredicate(out);
        }
    }
}
