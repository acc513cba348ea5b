// Stand-in for net.minecraft.data.loot.BlockLootSubProvider (host class; not the real code).
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

/** Block loot tables, saved as <ns>:blocks/<block path>. */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final LootItemCondition.Builder f_243678_ = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
            .m_45071_(new EnchantmentPredicate(new Enchantment(new ResourceLocation("silk_touch")) {}, MinMaxBounds.Ints.m_55386_(1))));
    protected static final LootItemCondition.Builder f_244217_ = InvertedLootItemCondition.m_81694_(f_243678_);
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * Neither set is kept, so no block counts as explosion resistant and blocks are never filtered
     * by enabled features.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Every known block must have a table here, whereas Minecraft skips blocks whose features
        // are disabled, blocks with no loot table, and blocks whose table another block already
        // supplied.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTable(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation lootTable(Block block) {
        // The id always comes from the registry name here, whereas Minecraft asks the block for
        // its loot table id, which a block may point at another block's table.
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block), () -> "unregistered block " + block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    protected void m_245724_(Block block) { m_246481_(block, this::createSingleItemTable); }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        map.put(lootTable(block), factory.apply(block));
    }

    protected LootTable.Builder createSingleItemTable(Block block) {
        // survives_explosion is always added here, whereas Minecraft leaves it out for items in
        // the explosion-resistant set.
        return table(LootItem.m_79579_(block), condition("survives_explosion", null, null, null));
    }

    protected LootTable.Builder m_247233_(Block block) {
        JsonObject count = new JsonObject();
        count.addProperty("function", "minecraft:set_count");
        count.addProperty("count", 2.0F);
        count.addProperty("add", false);
        JsonArray when = new JsonArray();
        when.add(condition("block_state_property", block, "type", "double").build().toJson());
        count.add("conditions", when);
        JsonObject decay = new JsonObject();
        decay.addProperty("function", "minecraft:explosion_decay");
        return table(LootItem.m_79579_(block).m_79078_(() -> () -> count).m_79078_(() -> () -> decay), null);
    }

    protected LootTable.Builder m_247398_(Block block) {
        return table(LootItem.m_79579_(block).m_79080_(condition("block_state_property", block, "half", "lower")),
                condition("survives_explosion", null, null, null));
    }

    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        JsonArray children = new JsonArray();
        children.add(LootItem.m_79579_(block).m_79080_(f_243678_).toJson());
        children.add(otherwise.toJson());
        JsonEntry alternatives = new JsonEntry();
        alternatives.json.addProperty("type", "minecraft:alternatives");
        alternatives.json.add("children", children);
        return table(alternatives, null);
    }

    private static LootTable.Builder table(LootPoolEntryContainer.Builder<?> entry, LootItemCondition.Builder poolCondition) {
        LootPool.Builder pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(entry);
        if (poolCondition != null) pool.m_79080_(poolCondition);
        return LootTable.m_79147_().m_79161_(pool);
    }

    /** A vanilla condition by name; with a block, a block_state_property test of one property. */
    private static LootItemCondition.Builder condition(String name, Block block, String property, String value) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:" + name);
        if (block != null) {
            json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
            JsonObject properties = new JsonObject();
            properties.addProperty(property, value);
            json.add("properties", properties);
        }
        return () -> () -> json;
    }

    private static class JsonEntry extends LootPoolEntryContainer.Builder<JsonEntry> {
        final JsonObject json = new JsonObject();

        @Override
        protected JsonEntry getThis() { return this; }

        @Override
        protected void write(JsonObject out) { json.entrySet().forEach(e -> out.add(e.getKey(), e.getValue())); }
    }
}
