// Stand-in for net.minecraft.world.level.block.Blocks (host class; not the real code).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, each registered under its minecraft id. */
public class Blocks {

    /**
     * Only these vanilla blocks are registered, a subset of Minecraft's.
     */
    public static final Block
            f_49990_ = r("water", new LiquidBlock(() -> Fluids.WATER, Properties.m_284310_().noCollission())), f_49992_ = r("sand"),
            f_49993_ = r("red_sand"), f_49994_ = r("gravel"), f_49995_ = r("gold_ore"), f_49996_ = r("iron_ore"),
            f_49997_ = r("coal_ore"), f_49998_ = r("nether_gold_ore"), f_49999_ = r("oak_log"), f_50000_ = r("spruce_log"),
            f_50001_ = r("birch_log"), f_50002_ = r("jungle_log"), f_50003_ = r("acacia_log"), f_50004_ = r("dark_oak_log"),
            f_50011_ = r("oak_wood"), f_50012_ = r("spruce_wood"), f_50013_ = r("birch_wood"), f_50014_ = r("jungle_wood"),
            f_50015_ = r("acacia_wood"), f_50016_ = r("air", new Block(Properties.m_284310_().noCollission().air())),
            f_50017_ = r("light_blue_bed"), f_50018_ = r("yellow_bed"), f_50019_ = r("lime_bed"), f_50020_ = r("pink_bed"),
            f_50021_ = r("gray_bed"), f_50022_ = r("light_gray_bed"), f_50023_ = r("cyan_bed"), f_50024_ = r("purple_bed"),
            f_50025_ = r("blue_bed"), f_50026_ = r("brown_bed"), f_50027_ = r("green_bed"), f_50028_ = r("red_bed"),
            f_50029_ = r("black_bed"), f_50034_ = r("grass"), f_50035_ = r("fern"), f_50041_ = r("white_wool"),
            f_50042_ = r("orange_wool"), f_50043_ = r("dark_oak_wood"), f_50050_ = r("oak_leaves"),
            f_50051_ = r("spruce_leaves"), f_50052_ = r("birch_leaves"), f_50053_ = r("jungle_leaves"),
            f_50054_ = r("acacia_leaves"), f_50055_ = r("dark_oak_leaves"), f_50056_ = r("sponge"), f_50057_ = r("wet_sponge"),
            f_50059_ = r("lapis_ore"), f_50062_ = r("sandstone"), f_50066_ = r("white_bed"), f_50067_ = r("orange_bed"),
            f_50068_ = r("magenta_bed"), f_50069_ = r("stone"), f_50074_ = r("gold_block"), f_50076_ = r("bricks"),
            f_50077_ = r("tnt"), f_50078_ = r("bookshelf"), f_50079_ = r("mossy_cobblestone"), f_50080_ = r("obsidian"),
            f_50081_ = r("torch"), f_50086_ = r("oak_stairs"), f_50087_ = r("chest"), f_50089_ = r("diamond_ore"),
            f_50094_ = r("furnace"), f_50095_ = r("oak_sign"), f_50096_ = r("magenta_wool"), f_50097_ = r("light_blue_wool"),
            f_50098_ = r("yellow_wool"), f_50099_ = r("lime_wool"), f_50100_ = r("pink_wool"), f_50101_ = r("gray_wool"),
            f_50102_ = r("light_gray_wool"), f_50103_ = r("cyan_wool"), f_50104_ = r("purple_wool"), f_50105_ = r("blue_wool"),
            f_50106_ = r("brown_wool"), f_50107_ = r("green_wool"), f_50108_ = r("red_wool"), f_50109_ = r("black_wool"),
            f_50122_ = r("granite"), f_50126_ = r("ice"), f_50127_ = r("snow_block"), f_50129_ = r("clay"),
            f_50132_ = r("oak_fence"), f_50134_ = r("netherrack"), f_50135_ = r("soul_sand"), f_50136_ = r("soul_soil"),
            f_50137_ = r("basalt"), f_50139_ = r("soul_torch"), f_50141_ = r("glowstone"), f_50155_ = r("ladder"),
            f_50183_ = r("iron_bars"), f_50184_ = r("chain"), f_50185_ = r("glass_pane"), f_50195_ = r("mycelium"),
            f_50197_ = r("nether_bricks"), f_50201_ = r("enchanting_table"), f_50222_ = r("stone_bricks"),
            f_50228_ = r("diorite"), f_50259_ = r("end_stone"), f_50260_ = r("dragon_egg"), f_50264_ = r("emerald_ore"),
            f_50265_ = r("ender_chest"), f_50269_ = r("spruce_stairs"), f_50270_ = r("birch_stairs"),
            f_50271_ = r("jungle_stairs"), f_50276_ = r("flower_pot"), f_50320_ = r("dragon_head"), f_50334_ = r("andesite"),
            f_50335_ = r("hay_block"), f_50352_ = r("terracotta"), f_50359_ = r("tall_grass"), f_50360_ = r("large_fern"),
            f_50372_ = r("acacia_stairs"), f_50373_ = r("dark_oak_stairs"), f_50377_ = r("prismarine"),
            f_50378_ = r("prismarine_bricks"), f_50386_ = r("sea_lantern"), f_50398_ = r("oak_slab"),
            f_50440_ = r("grass_block"), f_50443_ = r("end_stone_bricks"), f_50450_ = r("magma_block"),
            f_50451_ = r("nether_wart_block"), f_50453_ = r("bone_block"),
            f_50454_ = r("structure_void", new Block(Properties.m_284310_().noCollission())), f_50470_ = r("smooth_stone"),
            f_50479_ = r("spruce_fence"), f_50480_ = r("birch_fence"), f_50481_ = r("jungle_fence"),
            f_50482_ = r("acacia_fence"), f_50483_ = r("dark_oak_fence"), f_50489_ = r("end_rod"), f_50492_ = r("purpur_block"),
            f_50493_ = r("dirt"), f_50494_ = r("yellow_concrete"), f_50495_ = r("lime_concrete"), f_50496_ = r("pink_concrete"),
            f_50497_ = r("gray_concrete"), f_50498_ = r("light_gray_concrete"), f_50499_ = r("cyan_concrete"),
            f_50500_ = r("purple_concrete"), f_50501_ = r("blue_concrete"), f_50502_ = r("brown_concrete"),
            f_50503_ = r("green_concrete"), f_50504_ = r("red_concrete"), f_50505_ = r("black_concrete"),
            f_50506_ = r("white_concrete_powder"), f_50507_ = r("orange_concrete_powder"),
            f_50508_ = r("magenta_concrete_powder"), f_50509_ = r("light_blue_concrete_powder"),
            f_50510_ = r("yellow_concrete_powder"), f_50511_ = r("lime_concrete_powder"), f_50512_ = r("pink_concrete_powder"),
            f_50513_ = r("gray_concrete_powder"), f_50514_ = r("light_gray_concrete_powder"),
            f_50515_ = r("cyan_concrete_powder"), f_50516_ = r("purple_concrete_powder"), f_50517_ = r("blue_concrete_powder"),
            f_50518_ = r("brown_concrete_powder"), f_50519_ = r("green_concrete_powder"),
            f_50526_ = r("white_glazed_terracotta"), f_50527_ = r("orange_glazed_terracotta"),
            f_50528_ = r("magenta_glazed_terracotta"), f_50529_ = r("light_blue_glazed_terracotta"),
            f_50530_ = r("yellow_glazed_terracotta"), f_50531_ = r("lime_glazed_terracotta"),
            f_50532_ = r("pink_glazed_terracotta"), f_50533_ = r("gray_glazed_terracotta"),
            f_50534_ = r("light_gray_glazed_terracotta"), f_50535_ = r("cyan_glazed_terracotta"),
            f_50536_ = r("purple_glazed_terracotta"), f_50537_ = r("blue_glazed_terracotta"),
            f_50538_ = r("brown_glazed_terracotta"), f_50539_ = r("green_glazed_terracotta"),
            f_50540_ = r("red_glazed_terracotta"), f_50541_ = r("black_glazed_terracotta"), f_50542_ = r("white_concrete"),
            f_50543_ = r("orange_concrete"), f_50544_ = r("magenta_concrete"), f_50545_ = r("light_blue_concrete"),
            f_50546_ = r("coarse_dirt"), f_50552_ = r("tube_coral_fan"), f_50573_ = r("red_concrete_powder"),
            f_50574_ = r("black_concrete_powder"), f_50579_ = r("dead_tube_coral_block"), f_50580_ = r("dead_brain_coral_block"),
            f_50581_ = r("dead_bubble_coral_block"), f_50582_ = r("dead_fire_coral_block"),
            f_50583_ = r("dead_horn_coral_block"), f_50584_ = r("tube_coral_block"), f_50585_ = r("brain_coral_block"),
            f_50586_ = r("bubble_coral_block"), f_50587_ = r("fire_coral_block"), f_50588_ = r("horn_coral_block"),
            f_50617_ = r("loom"), f_50618_ = r("barrel"), f_50619_ = r("smoker"), f_50620_ = r("blast_furnace"),
            f_50621_ = r("cartography_table"), f_50622_ = r("fletching_table"), f_50624_ = r("lectern"),
            f_50625_ = r("smithing_table"), f_50652_ = r("cobblestone"), f_50655_ = r("crimson_planks"),
            f_50656_ = r("warped_planks"), f_50661_ = r("crimson_fence"), f_50662_ = r("warped_fence"),
            f_50667_ = r("crimson_stairs"), f_50668_ = r("warped_stairs"), f_50679_ = r("stonecutter"), f_50680_ = r("bell"),
            f_50686_ = r("warped_stem"), f_50688_ = r("warped_hyphae"), f_50692_ = r("warped_wart_block"),
            f_50695_ = r("crimson_stem"), f_50697_ = r("crimson_hyphae"), f_50701_ = r("shroomlight"),
            f_50705_ = r("oak_planks"), f_50715_ = r("composter"), f_50722_ = r("ancient_debris"),
            f_50723_ = r("crying_obsidian"), f_50741_ = r("spruce_planks"), f_50742_ = r("birch_planks"),
            f_50743_ = r("jungle_planks"), f_50744_ = r("acacia_planks"), f_50745_ = r("dark_oak_planks"),
            f_50752_ = r("bedrock"), f_152467_ = r("deepslate_gold_ore"), f_152468_ = r("deepslate_iron_ore"),
            f_152469_ = r("deepslate_coal_ore"), f_152472_ = r("deepslate_lapis_ore"), f_152474_ = r("deepslate_diamond_ore"),
            f_152479_ = r("deepslate_emerald_ore"), f_152490_ = r("amethyst_block"), f_152492_ = r("amethyst_cluster"),
            f_152493_ = r("large_amethyst_bud"), f_152494_ = r("medium_amethyst_bud"), f_152495_ = r("small_amethyst_bud"),
            f_152496_ = r("tuff"), f_152497_ = r("calcite"), f_152499_ = r("powder_snow"), f_152500_ = r("sculk_sensor"),
            f_152505_ = r("copper_ore"), f_152506_ = r("deepslate_copper_ore"), f_152543_ = r("moss_carpet"),
            f_152544_ = r("moss_block"), f_152549_ = r("rooted_dirt"), f_152550_ = r("deepslate"),
            f_152551_ = r("cobbled_deepslate"), f_152588_ = r("pointed_dripstone"), f_152598_ = r("raw_iron_block"),
            f_152599_ = r("raw_copper_block"), f_220832_ = r("mangrove_log"), f_220833_ = r("mangrove_roots"),
            f_220834_ = r("muddy_mangrove_roots"), f_220836_ = r("mangrove_wood"), f_220838_ = r("mangrove_leaves"),
            f_220848_ = r("mangrove_stairs"), f_220852_ = r("mangrove_fence"), f_220855_ = r("sculk"),
            f_220857_ = r("sculk_catalyst"), f_220858_ = r("sculk_shrieker"), f_220863_ = r("reinforced_deepslate"),
            f_220864_ = r("mud"), f_220865_ = r("mangrove_planks"), f_271115_ = r("cherry_leaves"), f_271170_ = r("cherry_log"),
            f_271206_ = r("cherry_stairs"), f_271219_ = r("cherry_fence"), f_271304_ = r("cherry_planks"),
            f_271348_ = r("cherry_wood");
    public static final Block STRUCTURE_BLOCK = r("structure_block", new StructureBlock(Properties.m_284310_()));

    /**
     * A plain Block with default properties, so stairs, logs, beds, sand and the rest have none of
     * their own states, shapes or behaviour, unlike Minecraft's block classes.
     */
    private static Block r(String id) { return r(id, new Block(Properties.m_284310_())); }

    private static <T extends Block> T r(String id, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
