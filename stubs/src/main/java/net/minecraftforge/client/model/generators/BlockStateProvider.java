// Stand-in for net.minecraftforge.client.model.generators.BlockStateProvider (host class; not the real code).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes assets/<ns>/blockstates/<block>.json plus the block and item models the helpers create.
 * Block states list one variant (or multipart part) per model, keyed by the state it stands for.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final Map<ResourceLocation, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput.PathProvider pathProvider;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    protected final String modid;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {}
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        blockModels.generatedModels.clear();
        itemModels.generatedModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        registeredBlocks.forEach((id, json) -> DataProvider.saveStable(cache, json, pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    public BlockModelProvider models() { return blockModels; }

    public ItemModelProvider itemModels() { return itemModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    private static ResourceLocation key(Block block) {
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block), () -> "unregistered block " + block);
    }

    private static String name(Block block) { return key(block).m_135815_(); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
    }

    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }

    public void simpleBlock(Block block, ModelFile model) { variants(block, "", model); }

    public void simpleBlockItem(Block block, ModelFile model) { itemModels().getBuilder(name(block)).parent(model); }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    /**
     * Writes only three shape keys, each unrotated; Forge's stairsBlock covers every facing, half
     * and shape, including the right-hand ones, with x and y rotations and uvlock.
     */
    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String n = name(block);
        Object[] tex = {"side", texture, "bottom", texture, "top", texture};
        variants(block, "shape=straight", model(n, "stairs", null, tex),
                "shape=inner_left", model(n + "_inner", "inner_stairs", null, tex),
                "shape=outer_left", model(n + "_outer", "outer_stairs", null, tex));
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String n = name(block);
        Object[] tex = {"side", texture, "bottom", texture, "top", texture};
        variants(block, "type=bottom", model(n, "slab", null, tex), "type=top", model(n + "_top", "slab_top", null, tex),
                "type=double", new ModelFile.UncheckedModelFile(doubleslab));
    }

    /**
     * Keys only on powered; Forge also splits by face and facing and rotates each model.
     */
    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        String n = name(block);
        variants(block, "powered=false", model(n, "button", null, "texture", texture),
                "powered=true", model(n + "_pressed", "button_pressed", null, "texture", texture));
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        String n = name(block);
        variants(block, "powered=false", model(n, "pressure_plate_up", null, "texture", texture),
                "powered=true", model(n + "_down", "pressure_plate_down", null, "texture", texture));
    }

    /**
     * Adds a side part for north only; Forge adds all four sides, rotating the side model with
     * uvlock for east, south and west.
     */
    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String n = name(block);
        multipart(block, model(n + "_post", "fence_post", null, "texture", texture),
                "north", "true", model(n + "_side", "fence_side", null, "texture", texture));
    }

    /**
     * Ignores facing, so gates never turn; Forge's variants also key on facing, with y rotation
     * and uvlock.
     */
    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String n = name(block);
        variants(block, "in_wall=false,open=false", model(n, "template_fence_gate", null, "texture", texture),
                "in_wall=false,open=true", model(n + "_open", "template_fence_gate_open", null, "texture", texture),
                "in_wall=true,open=false", model(n + "_wall", "template_fence_gate_wall", null, "texture", texture),
                "in_wall=true,open=true", model(n + "_wall_open", "template_fence_gate_wall_open", null, "texture", texture));
    }

    /**
     * Only the north low and tall sides get parts; Forge covers all four directions and applies
     * the post only when up is true.
     */
    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String n = name(block);
        multipart(block, model(n + "_post", "template_wall_post", null, "wall", texture),
                "north", "low", model(n + "_side", "template_wall_side", null, "wall", texture),
                "north", "tall", model(n + "_side_tall", "template_wall_side_tall", null, "wall", texture));
    }

    /**
     * Eight key and model pairs fill the 16 slots (2 halves × 2 hinges × 2 open states), with no
     * facing; Forge also keys on facing and rotates the models.
     */
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String n = name(block);
        Object[] keyModel = new Object[16];
        int i = 0;
        for (String half : new String[]{"bottom", "top"}) {
            for (String hinge : new String[]{"left", "right"}) {
                for (String open : new String[]{"", "_open"}) {
                    String suffix = "_" + half + "_" + hinge + open;
                    keyModel[i++] = "half=" + (half.equals("bottom") ? "lower" : "upper") + ",hinge=" + hinge + ",open=" + !open.isEmpty();
                    keyModel[i++] = model(n + suffix, "door" + suffix, renderType, "bottom", bottom, "top", top);
                }
            }
        }
        variants(block, keyModel);
    }

    /**
     * Ignores facing and gives one open model for both halves; Forge keys on facing and on half
     * when open too, rotating by facing.
     */
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String n = name(block);
        String parent = orientable ? "template_orientable_trapdoor_" : "template_trapdoor_";
        variants(block, "half=bottom,open=false", model(n + "_bottom", parent + "bottom", renderType, "texture", texture),
                "half=top,open=false", model(n + "_top", parent + "top", renderType, "texture", texture),
                "open=true", model(n + "_open", parent + "open", renderType, "texture", texture));
    }

    /** A block model with a vanilla block/<parent> parent and texture key/location pairs. */
    private ModelFile model(String name, String parent, String renderType, Object... textures) {
        BlockModelBuilder model = models().withExistingParent(name, mcLoc("block/" + parent));
        for (int i = 0; i < textures.length; i += 2) model.texture((String) textures[i], (ResourceLocation) textures[i + 1]);
        return renderType == null ? model : model.renderType(renderType);
    }

    private static JsonObject modelRef(Object model) {
        JsonObject json = new JsonObject();
        json.addProperty("model", ((ModelFile) model).getLocation().toString());
        return json;
    }

    private void variants(Block block, Object... keyModel) {
        JsonObject variants = new JsonObject();
        for (int i = 0; i < keyModel.length; i += 2) variants.add((String) keyModel[i], modelRef(keyModel[i + 1]));
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        registeredBlocks.put(key(block), json);
    }

    /** A post part always applied, then (property, value, model) side parts. */
    private void multipart(Block block, ModelFile post, Object... propValueModel) {
        JsonArray parts = new JsonArray();
        JsonObject always = new JsonObject();
        always.add("apply", modelRef(post));
        parts.add(always);
        for (int i = 0; i < propValueModel.length; i += 3) {
            JsonObject when = new JsonObject();
            when.addProperty((String) propValueModel[i], (String) propValueModel[i + 1]);
            JsonObject part = new JsonObject();
            part.add("when", when);
            part.add("apply", modelRef(propValueModel[i + 2]));
            parts.add(part);
        }
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        registeredBlocks.put(key(block), json);
    }
}
