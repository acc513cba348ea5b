/*
 * Builds a Forge config spec of five values and, when a config event reaches the mod bus, copies
 * four of them into static fields. The item list is not cached: each call to getLoadedItems reads
 * it from the spec again. Both item getters turn registry names into a set of Items through the
 * Forge item registry, and any name that does not resolve is dropped. Static fields initialise in
 * textual order, so every define call must run before SPEC is built from the builder.
 */
package com.example.reliefstation;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

// 服务端配置：加载时写入下方静态字段
@Mod.EventBusSubscriber(modid = ReliefStation.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Serves twice: as the default of the "items" list and as the input of getDefaultItems.
     */
    private static final List<String> DEFAULT_ITEM_NAMES = List.of("minecraft:bread", "minecraft:iron_ingot");
    private static final String DEFAULT_JUMPSCARE_SOUND = "relief_station:execution.jumpscare";

    /**
     * Declared before the values it defines, because static initialisers run top down and the
     * define calls below need it to exist.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether to log the dirt block on common setup")
            .define("logDirtBlock", true);

    /**
     * Default 42, accepted range 0 to Integer.MAX_VALUE.
     */
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("What you want the introduction message to be for the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // 救济站物品列表
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("A list of items given by the relief station.")
            .defineList("items", DEFAULT_ITEM_NAMES, obj -> obj instanceof String);

    // 处刑跳脸音效
    private static final ForgeConfigSpec.ConfigValue<String> EXECUTION_JUMPSCARE_SOUND = BUILDER
            .comment("Sound id played by the execution jump scare")
            .define("executionJumpscareSound", DEFAULT_JUMPSCARE_SOUND);

    /**
     * Built after every define call; a value defined below this line would not be part of the
     * spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Until onLoad first runs, these three keep Java defaults: false, 0 and null.
     */
    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    /**
     * Starts at the default so the getter returns a usable sound id even before any config event
     * has arrived.
     */
    private static String executionJumpscareSound = DEFAULT_JUMPSCARE_SOUND;

    /**
     * Runs for each ModConfigEvent on the mod bus without checking which config it concerns, so a
     * reload refreshes the fields as well.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        executionJumpscareSound = EXECUTION_JUMPSCARE_SOUND.get();
    }

    // 默认名单的物品（在模组注册表建立之前调用，只能解析原版物品）
    public static Set<Item> getDefaultItems() {
        return toItems(DEFAULT_ITEM_NAMES);
    }

    // 已加载配置中的物品
    public static Set<Item> getLoadedItems() {
        // Each call resolves the current list again and returns a new set, so a config reload
        // shows up without a restart.
        return toItems(ITEM_STRINGS.get());
    }

    public static String getExecutionJumpscareSound() {
        return executionJumpscareSound;
    }

    private static Set<Item> toItems(List<? extends String> names) {
        // Each name becomes a ResourceLocation and is looked up in the registry; a result of null
        // or Items.f_41852_ is filtered out, and duplicates collapse in the set, so
        // ["minecraft:bread", "minecraft:bread"] yields one item.
        return names.stream()
                .map(name -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)))
                .filter(item -> item != null && item != Items.f_41852_)
                .collect(Collectors.toSet());
    }
}
