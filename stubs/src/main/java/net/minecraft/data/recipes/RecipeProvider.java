// Stand-in for net.minecraft.data.recipes.RecipeProvider (host class; not the real code).
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

/** Writes data/<ns>/recipes/<path>.json and each recipe's advancement under data/<ns>/advancements/. */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider recipePathProvider;
    private final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Set<Object> seen = new HashSet<>();
        m_245200_(recipe -> {
            if (!seen.add(recipe.getId())) throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            DataProvider.saveStable(output, recipe.serializeRecipe(), recipePathProvider.json(recipe.getId()));
            DataProvider.saveStable(output, recipe.serializeAdvancement(), advancementPathProvider.json(recipe.getAdvancementId()));
        });
        // The files are written before this returns, so the future is already complete;
        // Minecraft's provider instead returns a future that joins the futures of all its
        // saveStable calls.
        return CompletableFuture.completedFuture(null);
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static String m_176632_(ItemLike item) { return RecipeBuilder.id(item).m_135815_(); }

    protected static String m_176602_(ItemLike item) { return "has_" + m_176632_(item); }

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.m_45068_().of(item).build());
    }
}
