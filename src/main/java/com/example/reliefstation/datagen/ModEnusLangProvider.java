/*
 * Builds the en_us language file for the relief_station namespace during data generation.
 * addTranslations names the mod's blocks, items and entities through their registry objects. It
 * also adds raw translation keys for creative tabs, keybinds, fluids, villager professions,
 * effects, HUD text, chat messages, the bank screen, the dimension, biomes and commands. Strings
 * that contain %s are format templates, and each %s takes one lookup argument in order. Every
 * entry goes into one map that the parent writes out after this method returns.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.items.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ModEnusLangProvider extends LanguageProvider {
    public ModEnusLangProvider(PackOutput output) {
        // "en_us" selects the locale, so every entry lands in the en_us lang file; another
        // language needs its own provider with a different locale.
        super(output, "relief_station", "en_us");
    }

    /**
     * The block, item and entity overloads take their key from the object's description id, so
     * each .get() must resolve to a registered object when data generation runs. Adding the same
     * key twice, as a string or as an object, makes the provider throw and stops generation.
     */
    @Override
    protected void addTranslations() {
        // String keys are written exactly as typed and are never checked against the tab, key
        // mapping or message that uses them; a mismatch only shows up as the raw key in game.
        this.add("itemGroup.wakfour_tab", "Relief Station");
        this.add("itemGroup.material", "Material");
        // keybinds
        this.add("key.category.relief_station", "Relief Station");
        // These two key mapping names sit under the category key above in the controls screen.
        this.add("key.relief_station.reserve", "Reserve / Interact");
        this.add("key.relief_station.toggle_fracture_hud", "Toggle Fracture HUD");

        // 身体部位方块名称
        this.add(ModBlocks.BODY.get(), "body");
        this.add(ModBlocks.HEAD.get(), "head");
        this.add(ModBlocks.RIGHT_HAND.get(), "right hand");
        this.add(ModBlocks.RIGHT_LEG.get(), "right leg");
        this.add(ModBlocks.LEFT_LEG.get(), "left leg");
        this.add(ModBlocks.LEFT_HAND.get(), "left hand");

        // Item entries use the item's description id, so each needs its item registered under the
        // same object.
        this.add(ModItems.ORE_ITEM.get(),"Ore item");
        this.add(ModItems.GOLD_COINS.get(), "gold coins");
        this.add(ModItems.SMALL_GOLD_COINS.get(), "small gold coins");
        this.add(ModItems.BIG_GOLD_COINS.get(), "big gold coins");
        this.add(ModItems.SLIVER_COINS.get(), "silver coins");
        this.add(ModItems.COPPER_COINS.get(), "copper coins");

        // 工作台方块
        this.add(ModBlocks.OPERATING_TABLE.get(), "operation table block");
        this.add(ModBlocks.CURRENCY_TABLE.get(), "currency table block");
        this.add(ModBlocks.RELIEF_STATION.get(), "relief station block");

        // Gun Mu 系列
        this.add(ModBlocks.GG_MOTHER_BLOCK.get(), "Gun Mu Mother");
        this.add(ModBlocks.GG_MOTHER_STAIR.get(), "Gun Mu Stair");
        this.add(ModBlocks.GG_MOTHER_VERTICAL_SLAB.get(), "Gun Mu Vertical slab");
        this.add(ModBlocks.GG_MOTHER_SLAB.get(), "Gun Mu Slab");
        this.add(ModBlocks.GG_MOTHER_BUTTON.get(), "Gun Mu Button");
        this.add(ModBlocks.GG_MOTHER_PRESSUREPLATE.get(), "Gun Mu Pressure plate");
        this.add(ModBlocks.GG_MOTHER_FENCE_GATE.get(), "Gun Mu Fence gate");
        this.add(ModBlocks.GG_MOTHER_FENCE.get(), "Gun Mu Fence");
        this.add(ModBlocks.GG_MOTHER_WALL.get(), "Gun Mu wall");
        this.add(ModBlocks.GG_MOTHER_TRAP_DOOR.get(), "Gun Mu Trap door");
        this.add(ModBlocks.GG_MOTHER_DOOR.get(), "Gun Mu Door");
        this.add(ModBlocks.QUARTER_GG_MOTHER.get(), "Quarter Gun Mu");
        this.add(ModBlocks.EIGHTH_GG_MOTHER.get(), "Eighth Gun Mu");

        // This line names an item, while the rest of the group names blocks, so it comes from
        // ModItems rather than ModBlocks.
        this.add(ModItems.WANDERING_VILLAGER_GAO_DA.get(), "Wandering Villager Gao da");
        this.add(ModBlocks.WANDERING_VILLAGER_BODY.get(), "Wandering Villager body");
        this.add(ModBlocks.WANDERING_VILLAGER_HEAD.get(), "Wandering Villager head");
        this.add(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get(), "Wandering Villager right hand");
        this.add(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get(), "Wandering Villager right leg");
        this.add(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get(), "Wandering Villager left leg");
        this.add(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get(), "Wandering Villager left hand");

        this.add(ModItems.ENHANCER.get(), "enhancer");
        this.add(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get(), "highly effective enhancer");
        this.add(ModItems.BLOOD_WATER_BUCKET.get(), "Blood Water Bucket");
        this.add(ModItems.PUS_WATER_BUCKET.get(), "Pus Water Bucket");

        // Fluid types go in as hand-written keys rather than through an object overload, so each
        // key has to follow the fluid type's registry name.
        this.add("fluid_type.relief_station.blood_water", "Blood Water");
        this.add("fluid_type.relief_station.pus_water", "Pus Water");

        // 村民名称
        this.add("entity.minecraft.villager.relief_station.currency_worker","Currency exchanger");
        this.add("relief_station.currency_worker.desc","Exchange service: convert funds into coins.");
        this.add("entity.minecraft.villager.relief_station.relief_worker", "Parts Collector");
        this.add("relief_station.relief_worker.desc","Buys body parts in exchange for supplies.");
        this.add("entity.minecraft.villager.relief_station.treat_worker","Doctor");
        this.add("relief_station.treat_worker.desc","Treats players and sells Enhancers.");

        // Effect names are added by string key; the fracture effect reads "Broken Bone", and the
        // fracture HUD keys below are separate entries.
        this.add("effect.relief_station.fracture","Broken Bone");
        this.add("effect.relief_station.excited","High");
        this.add(ModItems.WANDERING_VILLAGER_EGG.get(), "wandering villager egg");

        this.add(ModItems.SPECIAL_OFFER_SWORD.get(), "Special offer sword");
        this.add(ModItems.SPECIAL_OFFER_PICKAXE.get(), "Special offer pickaxe");

        // HUD
        this.add("hud.relief_station.money", "\ud83d\udcb0 Money: %s");
        this.add("hud.relief_station.debt", "Debt: %s");
        // With an argument of 30 this reads "Hidden reward :30 money"; the spacing around the
        // colon is kept exactly as written.
        this.add("hud.relief_station.reward", "Hidden reward :%s money");
        this.add("hud.relief_station.coins", "+ %s money");
        this.add("hud.relief_station.day", "Day %s");
        this.add("hud.relief_station.wandering_villager_money", "Money: %s");

        // 骨折 HUD
        this.add("hud.relief_station.fracture.mild", "Mild Fracture");
        this.add("hud.relief_station.fracture.moderate", "Moderate Fracture");
        this.add("hud.relief_station.fracture.severe", "Severe Fracture");
        this.add("hud.relief_station.fracture.critical", "Critical Fracture");
        // The %s takes whatever text is passed, so the argument "Severe Fracture" gives "[Fracture
        // Status] Severe Fracture".
        this.add("hud.relief_station.fracture.status", "[Fracture Status] %s");
        this.add("hud.relief_station.fracture.remaining_distance", "Remaining movement distance: %s blocks");
        // The unlimited variants drop the "blocks" unit and show the argument as-is, so passing
        // the "No time limit" text gives "Remaining movement distance: No time limit".
        this.add("hud.relief_station.fracture.remaining_distance_unlimited", "Remaining movement distance: %s");
        this.add("hud.relief_station.fracture.aggravation_days", "Days until condition worsens: %s");
        this.add("hud.relief_station.fracture.recovery_days_unlimited", "Remaining recovery time: %s");
        this.add("hud.relief_station.fracture.unlimited", "No time limit");

        // Feedback messages for the reserve interaction share the message.relief_station.reserve
        // prefix.
        this.add("message.relief_station.reserve.invalid_conditions","Interaction requirements are not met");
        this.add("message.relief_station.reserve.find_another_villager","Please find another villager");
        this.add("message.relief_station.reserve.insufficient_funds","You don't have enough money");
        this.add("message.relief_station.reserve.treatment_success","Treatment successful!");
        this.add("message.relief_station.reserve.treatment_failed","Treatment failed. I recommend using an Enhancer");
        this.add("message.relief_station.reserve.not_ready","Your appointment is not ready yet. Please wait patiently");
        // The argument is the day count, so 3 gives "Appointment booked! Return in 3 days for
        // treatment".
        this.add("message.relief_station.reserve.success","Appointment booked! Return in %s days for treatment");
        this.add("message.relief_station.reserve.wandering_villager_funds_too_high","This wandering villager has at least %s money");
        // The message starts with an escaped symbol character and takes no arguments.
        this.add("message.relief_station.reserve.target_villager","\u274c Aim at a villager");
        this.add("message.relief_station.initial_funds", "[Relief Station] Welcome! Initial funds received: %s coins");
        this.add("message.relief_station.enhancer.already_excited", "You are already excited and cannot use another Enhancer!");
        // With an argument of 15 this reads "The wandering villager stole 15 money from you!"; the
        // no_money variant below takes no argument.
        this.add("message.relief_station.wandering_villager.stolen", "The wandering villager stole %s money from you!");
        this.add("message.relief_station.wandering_villager.no_money", "The wandering villager tried to steal from you, but you have no money.");
        this.add("message.relief_station.finance.distance_sync_failed", "Failed to sync movement distance");

        // 货币交易界面
        this.add("screen.relief_station.currency_trade.title", "Bank");
        this.add("screen.relief_station.currency_trade.buy", "Buy");
        this.add("screen.relief_station.currency_trade.loan_amount", "Loan amount");
        this.add("screen.relief_station.currency_trade.max", "Max");
        this.add("screen.relief_station.currency_trade.loan", "Loan");

        this.add("screen.relief_station.currency_trade.details", "Trade Details");
        this.add("screen.relief_station.currency_trade.price", "Price: %s");
        this.add("screen.relief_station.currency_trade.buy_hint", "Click the button below to buy");

        this.add("screen.relief_station.currency_trade.loan_service", "Loan Service");
        this.add("screen.relief_station.currency_trade.current_money", "Current funds: %s");
        this.add("screen.relief_station.currency_trade.current_debt", "Current debt: %s");
        // The total limit and the available credit are separate keys with one argument each, so
        // the screen must supply both values.
        this.add("screen.relief_station.currency_trade.total_loan_limit", "Total loan limit: %s");
        this.add("screen.relief_station.currency_trade.available_loan", "Available credit: %s");
        this.add("screen.relief_station.currency_trade.input_amount", "Enter amount:");

        // All five coin descriptions share the same template and differ only in the value passed,
        // so 10 gives "Value: 10 money".
        this.add("item.relief_station.copper_coins.desc", "Value: %s money");
        this.add("item.relief_station.sliver_coins.desc", "Value: %s money");
        this.add("item.relief_station.small_gold_coins.desc", "Value: %s money");
        this.add("item.relief_station.gold_coins.desc", "Value: %s money");
        this.add("item.relief_station.big_gold_coins.desc", "Value: %s money");

        // Tooltip and subtitle keys take no arguments.
        this.add("tooltip.relief_station.coin.usage", "Right-click to eat: the coin shatters and its value is added to your wallet");
        this.add("subtitles.relief_station.eat_coins", "Coin munched");

        // 混乱维度
        this.add("dimension.relief_station.chaos", "The Disorder");

        // 维度群系
        this.add("biome.relief_station.blood_field","Bloodstained Field");
        this.add("biome.relief_station.blood_river","Blood River");

        // Feedback text for the command that sends a player into the dimension, or reports that
        // they are already there.
        this.add("commands.relief_station.chaos.enter", "Entered the Disorder");
        this.add("commands.relief_station.chaos.already", "You are already in the Disorder");

        // blocks of the chaos dimension
        this.add(ModBlocks.BLOOD_DIRT.get(), "Blood Dirt");
        this.add(ModBlocks.BLOOD_GRASS_BLOCK.get(), "Blood Grass Block");
        this.add(ModBlocks.BLOOD_STONE.get(), "Blood Stone");
        this.add(ModBlocks.BLOOD_RAW_STONE.get(), "Blood Cobblestone");
        this.add(ModBlocks.BLOOD_CLOT.get(), "Blood Clot");
        this.add(ModBlocks.SLIVER_COPPER_COIN_ORE.get(), "Silver Copper Coin Ore");
        this.add(ModBlocks.GOLD_COINS_ORE.get(), "Gold Coins Ore");

        this.add(ModItems.BLOOD_CRYSTAL.get(), "Blood Crystal");
        this.add(ModItems.ADVANCED_BLOOD_CRYSTAL.get(), "Advanced Blood Crystal");
        this.add(ModItems.WANDERING_FACTOR.get(), "Wandering Factor");
        this.add(ModItems.WANDERING_BOW.get(), "Wandering Bow");
        this.add(ModItems.WANDERING_ARROW.get(), "Wandering Arrow");

        // The smithing template is an item, so it takes its name from the item's description id
        // like the tools below.
        this.add(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get(), "Blood Crystal Upgrade Smithing Template");

        // Entity overloads use the entity type's description id, so these three types must be
        // registered in ModEntities.
        this.add(ModEntities.WANDERING_ZOMBIE.get(), "Wandering Zombie");
        this.add(ModEntities.WANDERING_SKELETON.get(), "Wandering Skeleton");
        this.add(ModEntities.WANDERING_CREEPER.get(), "Wandering Creeper");

        this.add(ModItems.BLOOD_STONE_SWORD.get(), "Blood Stone Sword");
        this.add(ModItems.BLOOD_STONE_AXE.get(), "Blood Stone Axe");
        this.add(ModItems.BLOOD_STONE_PICKAXE.get(), "Blood Stone Pickaxe");
        this.add(ModItems.BLOOD_STONE_SHOVEL.get(), "Blood Stone Shovel");
        this.add(ModItems.BLOOD_STONE_HOE.get(), "Blood Stone Hoe");
        this.add(ModItems.BLOOD_CRYSTAL_SWORD.get(), "Blood Crystal Sword");
        this.add(ModItems.BLOOD_CRYSTAL_AXE.get(), "Blood Crystal Axe");
        this.add(ModItems.BLOOD_CRYSTAL_PICKAXE.get(), "Blood Crystal Pickaxe");
        this.add(ModItems.BLOOD_CRYSTAL_SHOVEL.get(), "Blood Crystal Shovel");
        this.add(ModItems.BLOOD_CRYSTAL_HOE.get(), "Blood Crystal Hoe");

        // Two more effect names added by string key, next to the fracture and excited keys above.
        this.add("effect.relief_station.blood_infection", "Blood Infection");
        this.add("effect.relief_station.cant_catch_me", "Can't Catch Me");

        // Creative tab titles for the relief_station.* tab keys; each key must match the one its
        // tab uses.
        this.add("itemGroup.relief_station.tools", "Coins");
        this.add("itemGroup.relief_station.body", "Body Parts");
        this.add("itemGroup.relief_station.blocks", "Blocks");
        this.add("itemGroup.relief_station.doll","Dolls");
    }
}
