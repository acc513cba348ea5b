// Stand-in for net.minecraft.world.item.Items (host class; not the real code).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under their real ids (plain items in the stand-in). */
public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_41837_ = register("oak_log");
    public static final Item f_41841_ = register("acacia_log");
    public static final Item f_41845_ = register("stripped_oak_log");
    public static final Item f_41856_ = register("sandstone");
    public static final Item f_41866_ = register("dead_bush");
    public static final Item f_41981_ = register("snow_block");
    public static final Item f_42000_ = register("torch");
    public static final Item f_42110_ = register("emerald_block");
    public static final Item f_42276_ = register("grass_block");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42401_ = register("string");
    public static final Item f_42403_ = register("gunpowder");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42406_ = register("bread");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42437_ = register("enchanted_golden_apple");
    public static final Item f_42446_ = register("bucket");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42484_ = register("flint");
    public static final Item f_42500_ = register("bone");
    public static final Item f_42516_ = register("paper");
    public static final Item f_42529_ = register("pufferfish");
    public static final Item f_42572_ = register("cookie");
    public static final Item f_42580_ = register("cooked_beef");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_42587_ = register("gold_nugget");
    public static final Item f_42589_ = register("potion");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42677_ = register("golden_carrot");
    public static final Item f_42699_ = register("rabbit_stew");
    public static final Item f_151032_ = register("dirt_path");

    private static Item register(String id) {
        // Every id gets the same empty Item.Properties, so the game's per-item settings, such as
        // the bucket's stack of 16, the potion's stack of 1 and the food on bread and apples, are
        // absent.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
