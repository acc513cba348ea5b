/*
 * Declares the mod's items in one deferred register: coins, trader goods, a spawn egg, special
 * tools, fluid buckets, crystals and two tool sets built on ModTiers. Each entry is a supplier, so
 * items are built only when the registry fires, which lets buckets point at ModFluids sources and
 * the egg at a ModEntities type that are deferred too. The blood crystal's two effects apply with
 * probability 1.0 for 100 and 120 ticks, 5 and 6 seconds at 20 ticks per second, at amplifier 0.
 * ITEMS must be registered on the mod event bus for any of these to exist.
 */
package com.example.reliefstation.items;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.fluid.ModFluids;
import com.example.reliefstation.items.custom.BigGoldCoins;
import com.example.reliefstation.items.custom.BloodCrystalSwordItem;
import com.example.reliefstation.items.custom.BloodStoneSwordItem;
import com.example.reliefstation.items.custom.CopperCoins;
import com.example.reliefstation.items.custom.EnhancerItem;
import com.example.reliefstation.items.custom.GoldCoins;
import com.example.reliefstation.items.custom.SliverCoins;
import com.example.reliefstation.items.custom.SmallGoidCoins;
import com.example.reliefstation.items.custom.WanderingArrowItem;
import com.example.reliefstation.items.custom.WanderingBowItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems{
    /**
     * Names passed to register must be unique here; a duplicate name makes the deferred register
     * fail.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "relief_station");
    ///////面值///////
    public static final RegistryObject<Item> ORE_ITEM = ITEMS.register("ore_item",
            () -> new Item(new Item.Properties()));
    ///////货币///////
    public static final RegistryObject<Item> COPPER_COINS = ITEMS.register("copper_coins",
            () -> new CopperCoins(new Item.Properties()));
    /**
     * The string passed to register becomes the item id, relief_station:<name>, which is what
     * saved stacks refer to, so it must not change once used.
     */
    public static final RegistryObject<Item> SLIVER_COINS = ITEMS.register("sliver_coins",
            () -> new SliverCoins(new Item.Properties()));
    public static final RegistryObject<Item> SMALL_GOLD_COINS = ITEMS.register("small_gold_coins",
            () -> new SmallGoidCoins(new Item.Properties()));
    public static final RegistryObject<Item> GOLD_COINS = ITEMS.register("gold_coins",
            () -> new GoldCoins(new Item.Properties()));
    public static final RegistryObject<Item> BIG_GOLD_COINS = ITEMS.register("big_gold_coins",
            () -> new BigGoldCoins(new Item.Properties()));
    ///////流浪商人的商品///////
    public static final RegistryObject<Item> WANDERING_VILLAGER_GAO_DA = ITEMS.register("wandering_villager_gao_da",
            () -> new Item(new Item.Properties()));
    /**
     * Both enhancers share EnhancerItem and differ only in the number passed to it: 24000 for the
     * highly effective one, twice the 12000 here.
     */
    public static final RegistryObject<Item> ENHANCER = ITEMS.register("enhancer",
            () -> new EnhancerItem(new Item.Properties(), 12000));
    public static final RegistryObject<Item> HIGHLY_EFFECTIVE_ENHANCER = ITEMS.register("highly_effective_enhancer",
            () -> new EnhancerItem(new Item.Properties(),24000));
    ///////流浪商人生成蛋///////
    public static final RegistryObject<Item> WANDERING_VILLAGER_EGG = ITEMS.register("wandering_villager_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WANDERING_VILLAGER,8296064,12964293,
                    new Item.Properties()));
    ///////商人送的特殊物品///////
    public static final RegistryObject<Item> SPECIAL_OFFER_SWORD = ITEMS.register("special_offer_sword",
            () -> new SwordItem(ModTiers.REBIRTH, 7, -2.0F,
                    new Item.Properties().m_41503_(1500).setNoRepair()));
    /**
     * With REBIRTH's bonus of 3, the sword above deals 7 + 3 = 10 on top of the player's base and
     * swings 4 - 2.0 = 2.0 times a second; this pickaxe gets 4 + 3 = 7 at 4 - 3.0 = 1.0.
     * setNoRepair keeps both from being repaired.
     */
    public static final RegistryObject<Item> SPECIAL_OFFER_PICKAXE = ITEMS.register("special_offer_pickaxe",
            () -> new PickaxeItem(ModTiers.REBIRTH, 4, -3.0F,
                    new Item.Properties().m_41503_(1800).setNoRepair()));
    ///////桶///////
    public static final RegistryObject<Item> BLOOD_WATER_BUCKET = ITEMS.register("blood_water_bucket",
            () -> new BucketItem(ModFluids.SOURCE_BLOOD_WATER,
                    new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));

    /**
     * Built the same way as the blood water bucket, but pointing at the pus water source.
     */
    public static final RegistryObject<Item> PUS_WATER_BUCKET = ITEMS.register("pus_water_bucket",
            () -> new BucketItem(ModFluids.SOURCE_PUS_WATER,
                    new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    ///仙血晶 ///
    public static final RegistryObject<Item> BLOOD_CRYSTAL = ITEMS.register("blood_crystal",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(1f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 100, 0), 1.0f)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 120, 0), 1.0f)
                            .m_38767_())));//仙血晶，可食用
    //进阶仙血晶
    public static final RegistryObject<Item> ADVANCED_BLOOD_CRYSTAL = ITEMS.register("advanced_blood_crystal",
            () -> new Item(new Item.Properties()));
    /**
     * This and ADVANCED_BLOOD_CRYSTAL above are plain Item instances with no behaviour beyond
     * their id.
     */
    public static final RegistryObject<Item> WANDERING_FACTOR = ITEMS.register("wandering_factor",
            () -> new Item(new Item.Properties()));//流浪因子
    /**
     * The bow is the only item in this group given a value through m_41503_, here 514.
     */
    public static final RegistryObject<Item> WANDERING_BOW = ITEMS.register("wandering_bow",
            () -> new WanderingBowItem(new Item.Properties().m_41503_(514)));
    public static final RegistryObject<Item> WANDERING_ARROW = ITEMS.register("wandering_arrow",
            () -> new WanderingArrowItem(new Item.Properties())); //箭
    /**
     * A plain Item, not a smithing template class, so it adds no behaviour of its own.
     */
    public static final RegistryObject<Item> BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("blood_crystal_upgrade_smithing_template",
            () -> new Item(new Item.Properties())); //仙血晶升级模板
    ///装备///
    // 血石
    public static final RegistryObject<Item> BLOOD_STONE_SWORD = ITEMS.register("blood_stone_sword",
            () -> new BloodStoneSwordItem(ModTiers.BLOOD_STONE, 6, -2.4f, new Item.Properties())); //血石剑
    /**
     * BLOOD_STONE adds no damage bonus, so blood stone damage comes only from each constructor's
     * number: sword 6, this axe 10.0, pickaxe 4, shovel 4.5 and hoe 2, each added to the player's
     * base.
     */
    public static final RegistryObject<Item> BLOOD_STONE_AXE = ITEMS.register("blood_stone_axe",
            () -> new AxeItem(ModTiers.BLOOD_STONE, 10.0f, -3.2f, new Item.Properties())); //血石斧
    public static final RegistryObject<Item> BLOOD_STONE_PICKAXE = ITEMS.register("blood_stone_pickaxe",
            () -> new PickaxeItem(ModTiers.BLOOD_STONE, 4, -2.8f, new Item.Properties())); //血石镐
    public static final RegistryObject<Item> BLOOD_STONE_SHOVEL = ITEMS.register("blood_stone_shovel",
            () -> new ShovelItem(ModTiers.BLOOD_STONE, 4.5f, -3.0f, new Item.Properties())); //血石铲
    /**
     * Attack speed is the player's base of 4 plus the second number, so this hoe swings 4 - 2.0 =
     * 2.0 times a second while the axe above swings 4 - 3.2 = 0.8.
     */
    public static final RegistryObject<Item> BLOOD_STONE_HOE = ITEMS.register("blood_stone_hoe",
            () -> new HoeItem(ModTiers.BLOOD_STONE, 2, -2.0f, new Item.Properties())); //血石锄
    // 仙血晶
    public static final RegistryObject<Item> BLOOD_CRYSTAL_SWORD = ITEMS.register("blood_crystal_sword",
            () -> new BloodCrystalSwordItem(ModTiers.BLOOD_CRYSTAL, 13, -2.4f, new Item.Properties().m_41503_(1500))); //仙血晶剑
    /**
     * BLOOD_CRYSTAL also has a zero damage bonus, so the sword above deals 13 and this axe 17.0 on
     * top of the player's base.
     */
    public static final RegistryObject<Item> BLOOD_CRYSTAL_AXE = ITEMS.register("blood_crystal_axe",
            () -> new AxeItem(ModTiers.BLOOD_CRYSTAL, 17.0f, -3.0f, new Item.Properties().m_41503_(1250))); //仙血晶斧
    public static final RegistryObject<Item> BLOOD_CRYSTAL_PICKAXE = ITEMS.register("blood_crystal_pickaxe",
            () -> new PickaxeItem(ModTiers.BLOOD_CRYSTAL, 9, -2.8f, new Item.Properties().m_41503_(1200))); //仙血晶镐
    public static final RegistryObject<Item> BLOOD_CRYSTAL_SHOVEL = ITEMS.register("blood_crystal_shovel",
            () -> new ShovelItem(ModTiers.BLOOD_CRYSTAL, 9.0f, -3.0f, new Item.Properties().m_41503_(1300))); //仙血晶铲
    /**
     * A 0.0 offset leaves this hoe at the player's base speed of 4 swings a second, the fastest of
     * the set.
     */
    public static final RegistryObject<Item> BLOOD_CRYSTAL_HOE = ITEMS.register("blood_crystal_hoe",
            () -> new HoeItem(ModTiers.BLOOD_CRYSTAL, 8, 0.0f, new Item.Properties().m_41503_(1000))); //仙血晶锄
}
