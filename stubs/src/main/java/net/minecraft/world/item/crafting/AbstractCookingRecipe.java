// Stand-in for net.minecraft.world.item.crafting.AbstractCookingRecipe (host class; not the real code).
package net.minecraft.world.item.crafting;

public abstract class AbstractCookingRecipe {
}
