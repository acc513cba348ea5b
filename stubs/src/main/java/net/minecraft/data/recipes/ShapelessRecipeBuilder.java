// Stand-in for net.minecraft.data.recipes.ShapelessRecipeBuilder (host class; not the real code).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder<ShapelessRecipeBuilder> {
    private final int count;
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result);
        this.count = count;
    }

    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) { return m_126211_(item, 1); }

    public ShapelessRecipeBuilder m_126211_(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) ingredients.add(ingredient(Ingredient.m_43929_(item)));
        return this;
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("category", craftingCategory());
        json.add("ingredients", ingredients);
        json.add("result", resultStack(count));
    }
}
