// Stand-in for net.minecraft.data.recipes.SingleItemRecipeBuilder (host class; not the real code).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends RecipeBuilder<SingleItemRecipeBuilder> {
    private final Ingredient ingredient;
    private final int count;

    private SingleItemRecipeBuilder(RecipeCategory category, Ingredient ingredient, ItemLike result, int count) {
        super(category, result);
        this.ingredient = ingredient;
        this.count = count;
    }

    public static SingleItemRecipeBuilder m_246944_(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(category, ingredient, result, count);
    }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:stonecutting");
        json.add("ingredient", ingredient(ingredient));
        json.addProperty("result", id(result).toString());
        json.addProperty("count", count);
    }
}
