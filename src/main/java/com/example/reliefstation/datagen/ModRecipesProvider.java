/*
 * Generates the mod's recipe data: one overriding method hands every recipe it builds to the
 * supplied FinishedRecipe consumer, some inline and some through small private helpers that each
 * wrap a single library builder. It covers stonecutting, shaped, shapeless, smithing-transform and
 * cooking recipes, and all of them write to that same consumer. The recipes form chains. Smelting
 * a blood clot gives blood crystal, and crystals plus wandering factors make the advanced crystal.
 * Raw blood stone plus a factor makes the upgrade template, and the template and advanced crystal
 * turn each blood stone tool into its blood crystal counterpart. The cooking helpers at the end
 * build one recipe per listed ingredient, with ids derived from the result and the ingredient.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Holds no fields. Every recipe reads its blocks and items from ModBlocks and ModItems through
 * get() while the recipes are being built.
 */
public class ModRecipesProvider extends RecipeProvider implements IConditionBuilder {

  public ModRecipesProvider(PackOutput output) {
    super(output);
  }

  /**
   * Builds all recipes in one pass, writing each to out. Recipes that share a result need distinct
   * ids, which is why both big gold coin recipes and both gold mother block compression recipes
   * carry different names.
   */
  @Override
  protected void m_245200_(Consumer<FinishedRecipe> out) {
    // One gao da cuts into 2 heads or 2 bodies, but into 4 of each hand and leg. The id string
    // given here becomes a namespaced id inside stonecut.
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_HEAD.get(), 2, "wandering_villager_head_from_gao_da_stonecutting");
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_BODY.get(), 2, "wandering_villager_body_from_gao_da_stonecutting");
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get(), 4, "wandering_villager_left_hand_from_gao_da_stonecutting");
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get(), 4, "wandering_villager_right_hand_from_gao_da_stonecutting");
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get(), 4, "wandering_villager_left_leg_from_gao_da_stonecutting");
    stonecut(out, ModItems.WANDERING_VILLAGER_GAO_DA.get(), ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get(), 4, "wandering_villager_right_leg_from_gao_da_stonecutting");

    // Eight of the other ingredient around a single small gold coin give one gold coin. The
    // reverse recipe further down yields 3 small coins from one gold coin.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.GOLD_COINS.get())
        .m_126130_("xxx")
        .m_126130_("#x#")
        .m_126130_("xxx")
        .m_126127_('#', ModItems.SMALL_GOLD_COINS.get())
        .m_126127_('x', Items.f_42417_)
        .m_126132_(m_176602_(ModItems.SMALL_GOLD_COINS.get()), m_125977_(ModItems.SMALL_GOLD_COINS.get()))
        .m_176500_(out, "gold_coins_from_small_gold_coins");

    // Four gold coins in a plus shape, with the centre empty, make one big coin. The shapeless
    // recipe below gives 4 gold coins back, so a round trip keeps the count at 4.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BIG_GOLD_COINS.get())
        .m_126130_(" # ")
        .m_126130_("# #")
        .m_126130_(" # ")
        .m_126127_('#', ModItems.GOLD_COINS.get())
        .m_126132_(m_176602_(ModItems.GOLD_COINS.get()), m_125977_(ModItems.GOLD_COINS.get()))
        .m_176500_(out, "big_gold_coins_from_gold_coins");

    // A second route to the big coin uses three gold coins and six of the other ingredient. It
    // shares its result with the plus-shaped recipe, so it needs its own id.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BIG_GOLD_COINS.get())
        .m_126130_("x#x")
        .m_126130_("#x#")
        .m_126130_("xxx")
        .m_126127_('#', ModItems.GOLD_COINS.get())
        .m_126127_('x', Items.f_42417_)
        .m_126132_(m_176602_(ModItems.GOLD_COINS.get()), m_125977_(ModItems.GOLD_COINS.get()))
        .m_176500_(out, "big_gold_coins_from_gold_coins_mixed_gold_ingot");

    // Splits one big coin into 4 gold coins, matching the 4 coins the plus recipe consumes.
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.GOLD_COINS.get(), 4)
        .m_126209_(ModItems.BIG_GOLD_COINS.get())
        .m_126132_(m_176602_(ModItems.BIG_GOLD_COINS.get()), m_125977_(ModItems.BIG_GOLD_COINS.get()))
        .m_176500_(out, "gold_coins_from_big_gold_coins");

    // One gold coin splits into 3 small coins.
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.SMALL_GOLD_COINS.get(), 3)
        .m_126209_(ModItems.GOLD_COINS.get())
        .m_126132_(m_176602_(ModItems.GOLD_COINS.get()), m_125977_(ModItems.GOLD_COINS.get()))
        .m_176500_(out, "small_gold_coins_from_gold_coins");

    // The gold mother block shapes start here. Six blocks in a staircase give 6 stairs.
    ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_STAIR.get(), 6)
        .m_126130_("#  ")
        .m_126130_("## ")
        .m_126130_("###")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_stair");
    // Two blocks side by side on the bottom row make the slab.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_SLAB.get())
        .m_126130_("   ")
        .m_126130_("   ")
        .m_126130_("## ")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_slab");
    // A single block makes the button.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_BUTTON.get())
        .m_126130_("   ")
        .m_126130_("   ")
        .m_126130_("#  ")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_button");
    // Two blocks at the right of the bottom row make the pressure plate, the same count as the
    // slab but in a different position.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_PRESSUREPLATE.get())
        .m_126130_("   ")
        .m_126130_("   ")
        .m_126130_(" ##")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_pressure_plate");
    // Six blocks in two full rows give 6 walls.
    ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_WALL.get(), 6)
        .m_126130_("   ")
        .m_126130_("###")
        .m_126130_("###")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_wall");
    // Six blocks in two columns give a single door, while the trapdoor below turns eight blocks
    // into 3.
    ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_DOOR.get(), 1)
        .m_126130_("## ")
        .m_126130_("## ")
        .m_126130_("## ")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_door");
    // Eight blocks in a ring with the centre empty give 3 trapdoors.
    ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_TRAP_DOOR.get(), 3)
        .m_126130_("###")
        .m_126130_("# #")
        .m_126130_("###")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_trap_door");
    // Two blocks stacked in the middle column give 4 vertical slabs.
    ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_VERTICAL_SLAB.get(), 4)
        .m_126130_(" # ")
        .m_126130_(" # ")
        .m_126130_("   ")
        .m_126127_('#', ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "gg_mother_vertical_slab");
    // decompression
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.QUARTER_GG_MOTHER.get(), 4)
        .m_126209_(ModBlocks.GG_MOTHER_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "quarter_gg_mother");
    // Halving again: one quarter gives 2 eighths, so one block yields 8 eighths in two steps.
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.EIGHTH_GG_MOTHER.get(), 2)
        .m_126209_(ModBlocks.QUARTER_GG_MOTHER.get())
        .m_126132_(m_176602_(ModBlocks.GG_MOTHER_BLOCK.get()), m_125977_(ModBlocks.GG_MOTHER_BLOCK.get()))
        .m_176500_(out, "eighth_gg_mother");
    // compression recipes
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.QUARTER_GG_MOTHER.get(), 1)
        .m_126211_(ModBlocks.EIGHTH_GG_MOTHER.get(), 2)
        .m_126132_(m_176602_(ModBlocks.EIGHTH_GG_MOTHER.get()), m_125977_(ModBlocks.EIGHTH_GG_MOTHER.get()))
        .m_176500_(out, "quarter_gg_mother_from_eighth_gg_mother");
    // Compression mirrors decompression: 8 eighths or 4 quarters make one block, and 2 eighths
    // make one quarter, so block = 4 quarters = 8 eighths holds in every direction. The two block
    // recipes share a result and so use distinct ids ending in _e and _q.
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_BLOCK.get(), 1)
        .m_126211_(ModBlocks.EIGHTH_GG_MOTHER.get(), 8)
        .m_126132_(m_176602_(ModBlocks.EIGHTH_GG_MOTHER.get()), m_125977_(ModBlocks.EIGHTH_GG_MOTHER.get()))
        .m_176500_(out, "gg_mother_block_from_e");
    ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GG_MOTHER_BLOCK.get(), 1)
        .m_126211_(ModBlocks.QUARTER_GG_MOTHER.get(), 4)
        .m_126132_(m_176602_(ModBlocks.QUARTER_GG_MOTHER.get()), m_125977_(ModBlocks.QUARTER_GG_MOTHER.get()))
        .m_176500_(out, "gg_mother_block_from_q");

    // The blood stone tools built here are the base items that the smithing recipes below upgrade.
    bloodStoneToolRecipes(out);

    // Five blood crystals and four wandering factors make one advanced crystal, the addition item
    // of every bloodCrystalSmithing call. No id is passed here, so the builder supplies it.
    ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.ADVANCED_BLOOD_CRYSTAL.get())
        .m_126130_("FCF")
        .m_126130_("CCC")
        .m_126130_("FCF")
        .m_126127_('F', ModItems.WANDERING_FACTOR.get())
        .m_126127_('C', ModItems.BLOOD_CRYSTAL.get())
        .m_126132_(m_176602_(ModItems.BLOOD_CRYSTAL.get()), m_125977_(ModItems.BLOOD_CRYSTAL.get()))
        .m_176498_(out);

    // Blood crystal upgrade smithing template (craft).
    ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get())
        .m_126130_("###")
        .m_126130_("#F#")
        .m_126130_("###")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('F', ModItems.WANDERING_FACTOR.get())
        .m_126132_(m_176602_(ModItems.WANDERING_FACTOR.get()), m_125977_(ModItems.WANDERING_FACTOR.get()))
        .m_176498_(out);

    // Each call pairs a blood stone tool with its blood crystal counterpart. The sword goes under
    // COMBAT and the rest under TOOLS, the same categories the blood stone recipes use.
    bloodCrystalSmithing(out, ModItems.BLOOD_STONE_SWORD.get(), ModItems.BLOOD_CRYSTAL_SWORD.get(),
        RecipeCategory.COMBAT, "blood_crystal_sword_smithing");
    bloodCrystalSmithing(out, ModItems.BLOOD_STONE_AXE.get(), ModItems.BLOOD_CRYSTAL_AXE.get(),
        RecipeCategory.TOOLS, "blood_crystal_axe_smithing");
    bloodCrystalSmithing(out, ModItems.BLOOD_STONE_PICKAXE.get(), ModItems.BLOOD_CRYSTAL_PICKAXE.get(),
        RecipeCategory.TOOLS, "blood_crystal_pickaxe_smithing");
    bloodCrystalSmithing(out, ModItems.BLOOD_STONE_SHOVEL.get(), ModItems.BLOOD_CRYSTAL_SHOVEL.get(),
        RecipeCategory.TOOLS, "blood_crystal_shovel_smithing");
    bloodCrystalSmithing(out, ModItems.BLOOD_STONE_HOE.get(), ModItems.BLOOD_CRYSTAL_HOE.get(),
        RecipeCategory.TOOLS, "blood_crystal_hoe_smithing");


    // Blood clot smelting.
    SimpleCookingRecipeBuilder.m_246179_(
            Ingredient.m_43929_(ModBlocks.BLOOD_CLOT.get()), RecipeCategory.MISC,
            ModItems.BLOOD_CRYSTAL.get(), 0.35f, 200)
        .m_126132_(m_176602_(ModBlocks.BLOOD_CLOT.get()), m_125977_(ModBlocks.BLOOD_CLOT.get()))
        .m_176500_(out, "relief_station:blood_crystal_from_smelting_blood_clot");
  }

  /**
   * Each tool takes raw blood stone plus the '|' ingredient: sword 2 and 1, axe 3 and 2, pickaxe 3
   * and 2, shovel 1 and 2, hoe 2 and 2. No ids are passed, and the sword and shovel patterns are
   * one column wide.
   */
  private static void bloodStoneToolRecipes(Consumer<FinishedRecipe> out) {
    ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.BLOOD_STONE_SWORD.get())
        .m_126130_("#")
        .m_126130_("#")
        .m_126130_("|")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('|', Items.f_42398_)
        .m_126132_(m_176602_(ModBlocks.BLOOD_RAW_STONE.get()), m_125977_(ModBlocks.BLOOD_RAW_STONE.get()))
        .m_176498_(out);
    ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ModItems.BLOOD_STONE_AXE.get())
        .m_126130_("##")
        .m_126130_("#|")
        .m_126130_(" |")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('|', Items.f_42398_)
        .m_126132_(m_176602_(ModBlocks.BLOOD_RAW_STONE.get()), m_125977_(ModBlocks.BLOOD_RAW_STONE.get()))
        .m_176498_(out);
    ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ModItems.BLOOD_STONE_PICKAXE.get())
        .m_126130_("###")
        .m_126130_(" | ")
        .m_126130_(" | ")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('|', Items.f_42398_)
        .m_126132_(m_176602_(ModBlocks.BLOOD_RAW_STONE.get()), m_125977_(ModBlocks.BLOOD_RAW_STONE.get()))
        .m_176498_(out);
    ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ModItems.BLOOD_STONE_SHOVEL.get())
        .m_126130_("#")
        .m_126130_("|")
        .m_126130_("|")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('|', Items.f_42398_)
        .m_126132_(m_176602_(ModBlocks.BLOOD_RAW_STONE.get()), m_125977_(ModBlocks.BLOOD_RAW_STONE.get()))
        .m_176498_(out);
    ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, ModItems.BLOOD_STONE_HOE.get())
        .m_126130_("##")
        .m_126130_(" |")
        .m_126130_(" |")
        .m_126127_('#', ModBlocks.BLOOD_RAW_STONE.get())
        .m_126127_('|', Items.f_42398_)
        .m_126132_(m_176602_(ModBlocks.BLOOD_RAW_STONE.get()), m_125977_(ModBlocks.BLOOD_RAW_STONE.get()))
        .m_176498_(out);
  }

  /**
   * Builds one smithing-transform recipe in which the template and the advanced crystal are fixed
   * and only base, result and category vary. recipeId gets the relief_station: prefix, so callers
   * pass a bare path such as blood_crystal_sword_smithing.
   */
  private static void bloodCrystalSmithing(Consumer<FinishedRecipe> out, ItemLike base, ItemLike result,
      RecipeCategory category, String recipeId) {
    SmithingTransformRecipeBuilder.m_266555_(
            Ingredient.m_43929_(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get()),
            Ingredient.m_43929_(base),
            Ingredient.m_43929_(ModItems.ADVANCED_BLOOD_CRYSTAL.get()),
            category,
            result.m_5456_())
        .m_266439_(m_176602_(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get()),
            m_125977_(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get()))
        .m_266260_(out, "relief_station:" + recipeId);
  }

  /**
   * Passes a fixed serializer and the suffix _from_smelting to m_245809_, which builds the
   * recipes.
   */
  protected static void m_246272_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
    m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44091_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_smelting");
  }

  /**
   * Same as the helper above, but with its own serializer and the suffix _from_blasting.
   */
  protected static void m_245412_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
    m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44092_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_blasting");
  }

  /**
   * Emits one cooking recipe per entry of pIngredients, each with the same result, experience,
   * time, group and serializer; an empty list emits nothing. Ids read relief_station: +
   * m_176632_(pResult) + pRecipeName + _ + m_176632_(itemlike), so with the smelting helper each
   * ingredient gets its own id ending in _from_smelting_ followed by that ingredient's part.
   * Listing the same item twice produces the same id twice.
   */
  protected static void m_245809_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup, String pRecipeName) {
    for (ItemLike itemlike : pIngredients) {
      SimpleCookingRecipeBuilder.m_247607_(
              Ingredient.m_43929_(itemlike), pCategory, pResult, pExperience, pCookingTime, pCookingSerializer
          )
          .m_126145_(pGroup)
          .m_126132_(m_176602_(itemlike), m_125977_(itemlike))
          .m_176500_(pFinishedRecipeConsumer, "relief_station:" + m_176632_(pResult) + pRecipeName + "_" + m_176632_(itemlike));
    }
  }

  /**
   * Used by the six gao da cuts. It registers a stonecutting recipe turning one input into count
   * results under BUILDING_BLOCKS and prefixes recipeId with relief_station:.
   */
  private static void stonecut(Consumer<FinishedRecipe> out, ItemLike input, ItemLike result, int count,
      String recipeId) {
    SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(input), RecipeCategory.BUILDING_BLOCKS, result, count)
        .m_126132_(m_176602_(input), m_125977_(input))
        .m_176500_(out, "relief_station:" + recipeId);
  }
}
