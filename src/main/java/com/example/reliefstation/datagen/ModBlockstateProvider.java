/*
 * Writes blockstate, block model and item model files in the relief_station namespace during data
 * generation. registerStatesAndModels handles full cubes with simpleBlockWithItem, builds the GG
 * mother stairs, slab, button, pressure plate, fence, gate and wall from GG_MOTHER_BLOCK's
 * texture, and gives the door and trapdoor textures of their own. The two blockItem helpers then
 * add item models that point at block models by path for five of the shaped blocks.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockstateProvider extends BlockStateProvider {

    public ModBlockstateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // This id is the namespace of every generated file and of each modLoc path; blockItem
        // spells out the same "relief_station" prefix by hand, so the two have to change together.
        super(output, "relief_station", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // cubeAll puts one texture, named after the block, on all six faces.
        simpleBlockWithItem(ModBlocks.CURRENCY_TABLE.get(),cubeAll(ModBlocks.CURRENCY_TABLE.get()));
        simpleBlockWithItem(ModBlocks.RELIEF_STATION.get(),cubeAll(ModBlocks.RELIEF_STATION.get()));
        simpleBlockWithItem(ModBlocks.OPERATING_TABLE.get(),cubeAll(ModBlocks.OPERATING_TABLE.get()));
        simpleBlockWithItem(ModBlocks.GG_MOTHER_BLOCK.get(), cubeAll(ModBlocks.GG_MOTHER_BLOCK.get()));//GG个母 方块
        // Every shaped GG mother block takes GG_MOTHER_BLOCK's texture, so retexturing that block
        // changes the whole family.
        stairsBlock(ModBlocks.GG_MOTHER_STAIR.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        // The slab passes the same texture twice, once for the double-slab model and once for the
        // texture.
        slabBlock(ModBlocks.GG_MOTHER_SLAB.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        buttonBlock(ModBlocks.GG_MOTHER_BUTTON.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        pressurePlateBlock(ModBlocks.GG_MOTHER_PRESSUREPLATE.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        fenceBlock(ModBlocks.GG_MOTHER_FENCE.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        fenceGateBlock(ModBlocks.GG_MOTHER_FENCE_GATE.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        wallBlock(ModBlocks.GG_MOTHER_WALL.get(), blockTexture(ModBlocks.GG_MOTHER_BLOCK.get()));
        // The door and trapdoor use their own textures and ask for the "cutout" render type, so
        // transparent pixels in those textures show as gaps.
        doorBlockWithRenderType(ModBlocks.GG_MOTHER_DOOR.get(), modLoc("block/gg_mother_door_bottom"), modLoc("block/gg_mother_door_top"), "cutout");
        // The true argument makes the trapdoor model orientable.
        trapdoorBlockWithRenderType(ModBlocks.GG_MOTHER_TRAP_DOOR.get(), modLoc("block/gg_mother_trap_door"), true, "cutout");
        // These item models reuse the block model written above at the block's own path.
        blockItem(ModBlocks.GG_MOTHER_SLAB);
        blockItem(ModBlocks.GG_MOTHER_STAIR);
        blockItem(ModBlocks.GG_MOTHER_PRESSUREPLATE);
        blockItem(ModBlocks.GG_MOTHER_FENCE_GATE);
        // The "_bottom" suffix points the trapdoor item at the bottom model that
        // trapdoorBlockWithRenderType wrote.
        blockItem(ModBlocks.GG_MOTHER_TRAP_DOOR,"_bottom");
        //!-------------------地形方块---------------------!//
        simpleBlockWithItem(ModBlocks.BLOOD_DIRT.get(),cubeAll(ModBlocks.BLOOD_DIRT.get()));
        simpleBlockWithItem(ModBlocks.BLOOD_STONE.get(),cubeAll(ModBlocks.BLOOD_STONE.get()));
        simpleBlockWithItem(ModBlocks.BLOOD_RAW_STONE.get(),cubeAll(ModBlocks.BLOOD_RAW_STONE.get()));
        simpleBlockWithItem(ModBlocks.BLOOD_CLOT.get(),cubeAll(ModBlocks.BLOOD_CLOT.get()));
        simpleBlockWithItem(ModBlocks.SLIVER_COPPER_COIN_ORE.get(),cubeAll(ModBlocks.SLIVER_COPPER_COIN_ORE.get()));
        simpleBlockWithItem(ModBlocks.GOLD_COINS_ORE.get(),cubeAll(ModBlocks.GOLD_COINS_ORE.get()));

        // The grass block gets a model named "blood_grass_block" with separate side, bottom and
        // top textures, and its bottom reuses the blood_dirt texture.
        simpleBlockWithItem(ModBlocks.BLOOD_GRASS_BLOCK.get(), models()
                .cubeBottomTop("blood_grass_block",
                        modLoc("block/blood_grass_block_side"),
                        modLoc("block/blood_dirt"),
                        modLoc("block/blood_grass_block_top")));
    }
    //自定义方块的物品类型定义
    private <T extends Block> void blockItem(RegistryObject<T> block){
        // UncheckedModelFile does not check that the model exists, so a wrong path is not caught
        // by the generator. Example: if block.getId().m_135815_() returns "gg_mother_slab", the
        // item points at relief_station:block/gg_mother_slab.
        simpleBlockItem(block.get(), new ModelFile.UncheckedModelFile("relief_station:block/" + block.getId().m_135815_()));
    }
    private <T extends Block> void blockItem(RegistryObject<T> block,String append){
        // Works the same as the overload above but adds append after the path; the trapdoor is its
        // only caller.
        simpleBlockItem(block.get(), new ModelFile.UncheckedModelFile("relief_station:block/" + block.getId().m_135815_() + append));
    }
}
