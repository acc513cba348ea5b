// Stand-in for net.minecraft.data.recipes.SmithingTransformRecipeBuilder (host class; not the real code).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder extends RecipeBuilder<SmithingTransformRecipeBuilder> {
    private final Ingredient template, base, addition;

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        super(category, result);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition,
                                                           RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance criterion) { return m_126132_(name, criterion); }

    public void m_266260_(Consumer<FinishedRecipe> out, String id) { save(out, new ResourceLocation(id)); }

    @Override
    protected void write(JsonObject json) {
        json.addProperty("type", "minecraft:smithing_transform");
        json.add("template", ingredient(template));
        json.add("base", ingredient(base));
        json.add("addition", ingredient(addition));
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("item", id(result).toString());
        json.add("result", resultJson);
    }
}
