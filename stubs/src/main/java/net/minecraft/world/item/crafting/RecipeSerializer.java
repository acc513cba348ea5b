// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer (host class; not the real code).
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

/** toString() gives the serializer id, e.g. "minecraft:smelting". */
public interface RecipeSerializer<T> {
    RecipeSerializer<AbstractCookingRecipe> f_44091_ = new Named<>(new ResourceLocation("smelting"));
    RecipeSerializer<AbstractCookingRecipe> f_44092_ = new Named<>(new ResourceLocation("blasting"));

    record Named<T>(ResourceLocation id) implements RecipeSerializer<T> {
        @Override
        public String toString() { return id.toString(); }
    }
}
