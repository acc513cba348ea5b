// Stand-in for net.minecraft.data.recipes.RecipeBuilder (host class; not the real code).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Shared part of the recipe builders: unlock criteria, group, the save variants, and the recipe's
 * JSON plus its unlocking advancement (data/<ns>/advancements/recipes/<category>/<name>.json).
 */
public abstract class RecipeBuilder<B extends RecipeBuilder<B>> {
    protected final RecipeCategory category;
    protected final Item result;
    protected String group;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected RecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.m_5456_();
    }

    /** The type-specific fields ("type", ingredients, "result", ...). */
    protected abstract void write(JsonObject json);

    @SuppressWarnings("unchecked")
    public B m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B m_126145_(String group) {
        this.group = group;
        return (B) this;
    }

    public void m_176498_(Consumer<FinishedRecipe> out) { save(out, id(result)); }

    public void m_176500_(Consumer<FinishedRecipe> out, String name) {
        ResourceLocation id = new ResourceLocation(name);
        if (id.equals(id(result))) throw new IllegalStateException("Recipe " + name + " should remove its 'save' argument as it is equal to default one");
        save(out, id);
    }

    public void save(Consumer<FinishedRecipe> out, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        write(recipe);
        if (group != null && !group.isEmpty()) recipe.addProperty("group", group);

        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, trigger) -> {
            criteriaJson.add(name, criterion(trigger.getCriterion().toString(), trigger.serializeToJson()));
            anyOf.add(name);
        });
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        criteriaJson.add("has_the_recipe", criterion("minecraft:recipe_unlocked", unlocked));
        anyOf.add("has_the_recipe");
        advancement.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        advancement.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);

        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        out.accept(new Finished(id, recipe, advancementId, advancement));
    }

    private static JsonObject criterion(String trigger, JsonObject conditions) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger);
        json.add("conditions", conditions);
        return json;
    }

    protected static ResourceLocation id(ItemLike item) {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_()), () -> "unregistered item " + item);
    }

    protected static JsonElement ingredient(Ingredient ingredient) {
        JsonArray items = new JsonArray();
        // The ingredient's values are always expanded here into one {"item": ...} entry per
        // matching stack, whereas Minecraft's Ingredient writes a tag value as {"tag": ...}, so
        // tag-based ingredients come out differently.
        for (ItemStack stack : ingredient.getItems()) {
            JsonObject item = new JsonObject();
            item.addProperty("item", id(stack.m_41720_()).toString());
            items.add(item);
        }
        return items.size() == 1 ? items.get(0) : items;
    }

    /** Crafting book category of a crafting recipe. */
    protected String craftingCategory() {
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            default -> "misc";
        };
    }

    protected JsonObject resultStack(int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", id(result).toString());
        // "count" is always written in this stub, even for 1; Minecraft's crafting builders write
        // "count" only when it is greater than 1.
        json.addProperty("count", count);
        return json;
    }

    private record Finished(ResourceLocation getId, JsonObject serializeRecipe, ResourceLocation getAdvancementId,
                            JsonObject serializeAdvancement) implements FinishedRecipe {
    }
}
