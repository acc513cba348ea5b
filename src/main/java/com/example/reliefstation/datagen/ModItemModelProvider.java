/*
 * Generates the item model JSON files for the mod's items and block items during data generation.
 * registerModels drives the work: each call hands a registry object to a helper that names the
 * model after its registry path and pairs a vanilla parent with a texture under the relief_station
 * namespace. Buttons, fences and walls reuse their base block's texture, while the bow and two
 * tools get extra override or transform data. A static ordered map of trim materials backs a
 * helper that emits trimmed armor variants plus the overrides that select them.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import java.util.LinkedHashMap;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {


    /**
     * Passed to the parent constructor as the namespace for modLoc and the output folder; several
     * helpers below hard-code the same literal, so both must change together.
     */
    private static final String MOD_ID = "relief_station";

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, MOD_ID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        sampleItem(ModItems.WANDERING_VILLAGER_EGG);
        sampleItem(ModItems.ENHANCER);
        sampleItem(ModItems.HIGHLY_EFFECTIVE_ENHANCER);

        sampleItem(ModItems.ORE_ITEM);
        sampleItem(ModItems.COPPER_COINS);
        // The float becomes the Z rotation of the first-person right-hand pose and is negated for
        // the left hand, so 55 and 90 tilt these two tools differently.
        specialHandheldItem(ModItems.SPECIAL_OFFER_PICKAXE, 55f);
        specialHandheldItem(ModItems.SPECIAL_OFFER_SWORD, 90f);
        sampleItem(ModItems.SLIVER_COINS);
        sampleItem(ModItems.SMALL_GOLD_COINS);
        sampleItem(ModItems.GOLD_COINS);
        sampleItem(ModItems.BIG_GOLD_COINS);
        buttonItem(ModBlocks.GG_MOTHER_BUTTON, ModBlocks.GG_MOTHER_BLOCK);
        fenceItem(ModBlocks.GG_MOTHER_FENCE, ModBlocks.GG_MOTHER_BLOCK);
        wallItem(ModBlocks.GG_MOTHER_WALL, ModBlocks.GG_MOTHER_BLOCK);
        // basicItem comes from the parent provider and builds a flat generated model for the
        // door's item, keyed by that item's registry name.
        basicItem(ModBlocks.GG_MOTHER_DOOR.get().m_5456_());

        sampleItem(ModItems.BLOOD_CRYSTAL);
        sampleItem(ModItems.ADVANCED_BLOOD_CRYSTAL);


        sampleItem(ModItems.WANDERING_FACTOR);
        sampleItem(ModItems.WANDERING_ARROW);
        sampleItem(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE);

        wanderingBow();
        handheldItem(ModItems.BLOOD_STONE_SWORD);
        handheldItem(ModItems.BLOOD_STONE_AXE);
        handheldItem(ModItems.BLOOD_STONE_PICKAXE);
        handheldItem(ModItems.BLOOD_STONE_SHOVEL);
        handheldItem(ModItems.BLOOD_STONE_HOE);
        handheldItem(ModItems.BLOOD_CRYSTAL_SWORD);
        handheldItem(ModItems.BLOOD_CRYSTAL_AXE);
        handheldItem(ModItems.BLOOD_CRYSTAL_PICKAXE);
        handheldItem(ModItems.BLOOD_CRYSTAL_SHOVEL);
        handheldItem(ModItems.BLOOD_CRYSTAL_HOE);
    }

    /**
     * Names the model after the button's registry path, parents it to vanilla
     * block/button_inventory and fills that parent's "texture" variable with relief_station:block/
     * plus the base block's path, so the inventory icon shares the base block's texture.
     */
    private <T extends Block> void buttonItem(RegistryObject<T> block, RegistryObject<Block> baseBlock) {
        this.withExistingParent(block.getId().m_135815_(), mcLoc("block/button_inventory"))
                .texture("texture",  new ResourceLocation("relief_station", "block/" + baseBlock.getId().m_135815_()));
    }

    /**
     * Same pattern as buttonItem, with vanilla block/fence_inventory as the parent.
     */
    private <T extends Block> void fenceItem(RegistryObject<T> block, RegistryObject<Block> baseBlock) {
        this.withExistingParent(block.getId().m_135815_(), mcLoc("block/fence_inventory"))
                .texture("texture",  new ResourceLocation("relief_station", "block/" + baseBlock.getId().m_135815_()));
    }


    /**
     * Same pattern as buttonItem, with vanilla block/wall_inventory as the parent.
     */
    private <T extends Block> void wallItem(RegistryObject<T> block, RegistryObject<Block> baseBlock) {
        this.withExistingParent(block.getId().m_135815_(), mcLoc("block/wall_inventory"))
                .texture("texture",  new ResourceLocation("relief_station", "block/" + baseBlock.getId().m_135815_()));
    }


    /**
     * Flat item model: item/generated parent with layer0 at relief_station:item/<registry path>.
     * The builder checks that texture against existing resources, so a missing PNG fails
     * generation.
     */
    private ItemModelBuilder sampleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("relief_station", "item/" + item.getId().m_135815_()));
    }


    /**
     * Same as sampleItem but parented to item/handheld, which gives the held-tool pose.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("relief_station", "item/" + item.getId().m_135815_()));
    }

    /**
     * The three pull-stage models are built first so the base model's overrides can reference
     * them. Overrides go in rising pull order, as in the vanilla bow, where a later matching entry
     * takes precedence. For example, pull 0.7 while drawing matches the first two entries and
     * shows pulling_1, and pull 0.95 shows pulling_2.
     */
    private ItemModelBuilder wanderingBow() {
        ItemModelBuilder pulling_0 = withExistingParent("wandering_bow_pulling_0", mcLoc("item/generated"))
                .texture("layer0", modLoc("item/wandering_bow_pulling_0"));

        ItemModelBuilder pulling_1 = withExistingParent("wandering_bow_pulling_1", mcLoc("item/generated"))
                .texture("layer0", modLoc("item/wandering_bow_pulling_1"));

        ItemModelBuilder pulling_2 = withExistingParent("wandering_bow_pulling_2", mcLoc("item/generated"))
                .texture("layer0", modLoc("item/wandering_bow_pulling_2"));

        return this.withExistingParent("wandering_bow", mcLoc("item/generated")).texture("layer0", modLoc("item/wandering_bow"))
                .override().predicate(mcLoc("pulling"), 1).model(pulling_0).end()
                .override().predicate(mcLoc("pulling"), 1).predicate(mcLoc("pull"), 0.65f).model(pulling_1).end()
                .override().predicate(mcLoc("pulling"), 1).predicate(mcLoc("pull"), 0.9f).model(pulling_2).end();
    }

    /**
     * Handheld model with custom first-person poses: the right hand gets rotation (0, -90,
     * rotation), and the left hand mirrors the Y and Z signs, so 55 gives Z 55 on the right and
     * -55 on the left. Both hands share translation (0.5, 3, 1) and scale 0.85. The first end()
     * closes each transform, and the last end() closes the transforms block and returns the model
     * builder.
     */
    private ItemModelBuilder specialHandheldItem(RegistryObject<Item> item, float rotation) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("relief_station", "item/" + item.getId().m_135815_())).transforms()
                .transform(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND)
                .rotation(0, -90f, rotation).translation(0.5f, 3f, 1f).scale(0.85f)
                .end().transform(ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
                .rotation(0, 90f, -rotation).translation(0.5f, 3f, 1f).scale(0.85f)
                .end().end();
    }


    /**
     * Static and insertion-ordered, so the ten materials are always processed in the same order;
     * each value, 0.1 to 1.0, is the trim_type predicate value its override matches.
     */
    private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();
    static {
        trimMaterials.put(TrimMaterials.f_265905_, 0.1f);
        trimMaterials.put(TrimMaterials.f_266000_, 0.2f);
        trimMaterials.put(TrimMaterials.f_265896_, 0.3f);
        trimMaterials.put(TrimMaterials.f_265870_, 0.4f);
        trimMaterials.put(TrimMaterials.f_265969_, 0.5f);
        trimMaterials.put(TrimMaterials.f_265937_, 0.6f);
        trimMaterials.put(TrimMaterials.f_266071_, 0.7f);
        trimMaterials.put(TrimMaterials.f_266027_, 0.8f);
        trimMaterials.put(TrimMaterials.f_265981_, 0.9f);
        trimMaterials.put(TrimMaterials.f_265872_, 1.0f);
    }
    /**
     * Acts only when the item is an ArmorItem; other items produce nothing. For each material it
     * writes one trimmed model and appends one override to the base model. The base model is
     * requested by the same name on every pass, and the provider hands back the same builder for
     * that name, so the overrides build up on a single model.
     */
    private void trimmedArmorItem(RegistryObject<Item> itemRegistryObject) {
        if(itemRegistryObject.get() instanceof ArmorItem armorItem) {
            trimMaterials.entrySet().forEach(entry -> {

                ResourceKey<TrimMaterial> trimMaterial = entry.getKey();
                float trimValue = entry.getValue();

                // Maps the armor slot to the word used in the vanilla trim texture names; any
                // other slot yields an empty string, giving a trim path of
                // trims/items/_trim_<material>.
                String armorType = switch (armorItem.m_40402_()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    default -> "";
                };

                String armorItemPath = "item/" + armorItem;
                // For boots this gives trims/items/boots_trim_<material path>, the overlay used as
                // layer1.
                String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.m_135782_().m_135815_();
                // The trimmed model's name appends the material path and "_trim" to the armor
                // path, and the override points at it via trimNameResLoc.
                String currentTrimName = armorItemPath + "_" + trimMaterial.m_135782_().m_135815_() + "_trim";

                ResourceLocation armorItemResLoc = new ResourceLocation(MOD_ID, armorItemPath);
                ResourceLocation trimResLoc = new ResourceLocation(trimPath); // minecraft namespace
                ResourceLocation trimNameResLoc = new ResourceLocation(MOD_ID, currentTrimName);

                // This is used for making the ExistingFileHelper acknowledge that this texture exist, so this will
                // avoid an IllegalArgumentException
                existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // Trimmed armorItem files
                getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc)
                        .texture("layer1", trimResLoc);

                // Non-trimmed armorItem file (normal variant)
                this.withExistingParent(itemRegistryObject.getId().m_135815_(),
                                mcLoc("item/generated"))
                        .override()
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc))
                        .predicate(mcLoc("trim_type"), trimValue).end()

        .texture("layer0",
                new ResourceLocation("relief_station", "item/" + itemRegistryObject.getId().m_135815_()));
            });
        }
    }
}
