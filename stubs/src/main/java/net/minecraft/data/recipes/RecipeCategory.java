// Stand-in for net.minecraft.data.recipes.RecipeCategory (host class; not the real code).
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS, TOOLS, COMBAT, MISC;

    public String getFolderName() { return name().toLowerCase(Locale.ROOT); }
}
