/*
 * Defines three creative tabs, "tools", "body" and "blocks", in a deferred register under
 * "relief_station". Each tab comes from a builder that gets an ItemStack supplier for one mod item
 * or block, a Component made from an itemGroup key, and a lambda that passes entries to pOutput in
 * a fixed order. The lambdas call get() on ModItems and ModBlocks registry objects, so they only
 * work once those entries have been registered; calling get() earlier fails.
 */
package com.example.reliefstation.ModCreative;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreatives {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS=
            DeferredRegister.create(Registries.f_279569_,"relief_station");


    /**
     * The id is "tools" even though the field is named MONEYS. The ItemStack supplier uses
     * BIG_GOLD_COINS, and the list holds coins, enhancers, blood and wandering items, the smithing
     * template and two tool sets.
     */
    public static final RegistryObject<CreativeModeTab> MONEYS=CREATIVE_MODE_TABS.register("tools",()->CreativeModeTab.builder()
            .m_257737_(()->new ItemStack(ModItems.BIG_GOLD_COINS.get()))
            .m_257941_(Component.m_237115_("itemGroup.relief_station.tools"))
            .m_257501_((pParameters,pOutput)->{
                // Entries are added to pOutput in exactly the order of these calls, so reordering
                // the lines reorders the tab.
                pOutput.m_246326_(ModItems.GOLD_COINS.get());
                pOutput.m_246326_(ModItems.SLIVER_COINS.get());
                pOutput.m_246326_(ModItems.BIG_GOLD_COINS.get());
                pOutput.m_246326_(ModItems.SMALL_GOLD_COINS.get());
                pOutput.m_246326_(ModItems.COPPER_COINS.get());
                pOutput.m_246326_(ModItems.ENHANCER.get());
                pOutput.m_246326_(ModItems.HIGHLY_EFFECTIVE_ENHANCER.get());
                pOutput.m_246326_(ModItems.WANDERING_VILLAGER_EGG.get());
                pOutput.m_246326_(ModItems.BLOOD_WATER_BUCKET.get());
                pOutput.m_246326_(ModItems.PUS_WATER_BUCKET.get());
                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL.get());
                pOutput.m_246326_(ModItems.ADVANCED_BLOOD_CRYSTAL.get());
                pOutput.m_246326_(ModItems.WANDERING_FACTOR.get());
                pOutput.m_246326_(ModItems.WANDERING_BOW.get());
                pOutput.m_246326_(ModItems.WANDERING_ARROW.get());


                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_UPGRADE_SMITHING_TEMPLATE.get());//smithing模板

                // The blood stone tools go in sword, axe, pickaxe, shovel, hoe order, and the
                // blood crystal set below repeats that order.
                pOutput.m_246326_(ModItems.BLOOD_STONE_SWORD.get());
                pOutput.m_246326_(ModItems.BLOOD_STONE_AXE.get());
                pOutput.m_246326_(ModItems.BLOOD_STONE_PICKAXE.get());
                pOutput.m_246326_(ModItems.BLOOD_STONE_SHOVEL.get());
                pOutput.m_246326_(ModItems.BLOOD_STONE_HOE.get());

                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_SWORD.get());
                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_AXE.get());
                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_PICKAXE.get());
                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_SHOVEL.get());
                pOutput.m_246326_(ModItems.BLOOD_CRYSTAL_HOE.get());

            })
            .m_257652_()
    );

    /**
     * The ItemStack supplier for this tab uses the BODY block. The first six entries are plain
     * body-part blocks, and the wandering villager set follows in a different order, with its body
     * block last.
     */
    public static final RegistryObject<CreativeModeTab> BODYS=CREATIVE_MODE_TABS.register("body",()->CreativeModeTab.builder()
            .m_257737_(()->new ItemStack(ModBlocks.BODY.get()))
            .m_257941_(Component.m_237115_("itemGroup.relief_station.body"))
            .m_257501_((pParameters,pOutput)->{
                pOutput.m_246326_(ModBlocks.BODY.get());
                pOutput.m_246326_(ModBlocks.RIGHT_LEG.get());
                pOutput.m_246326_(ModBlocks.HEAD.get());
                pOutput.m_246326_(ModBlocks.LEFT_HAND.get());
                pOutput.m_246326_(ModBlocks.RIGHT_HAND.get());
                pOutput.m_246326_(ModBlocks.LEFT_LEG.get());
                // This is the only ModItems entry in this tab. Because m_246326_ is given both
                // items and blocks in this file, it must accept a type common to both.
                pOutput.m_246326_(ModItems.WANDERING_VILLAGER_GAO_DA.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_HEAD.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get());
                pOutput.m_246326_(ModBlocks.WANDERING_VILLAGER_BODY.get());
            })
            .m_257652_()
    );

    /**
     * The ItemStack supplier uses CURRENCY_TABLE. The list runs through the three table/station
     * blocks, then the blood terrain blocks, then the two coin ores.
     */
    public static final RegistryObject<CreativeModeTab> BLOCKS=CREATIVE_MODE_TABS.register("blocks",()->CreativeModeTab.builder()
            .m_257737_(()->new ItemStack(ModBlocks.CURRENCY_TABLE.get()))
            .m_257941_(Component.m_237115_("itemGroup.relief_station.blocks"))
            .m_257501_((pParameters,pOutput)->{
                pOutput.m_246326_(ModBlocks.CURRENCY_TABLE.get());
                pOutput.m_246326_(ModBlocks.OPERATING_TABLE.get());
                pOutput.m_246326_(ModBlocks.RELIEF_STATION.get());
                pOutput.m_246326_(ModBlocks.BLOOD_GRASS_BLOCK.get());
                pOutput.m_246326_(ModBlocks.BLOOD_DIRT.get());
                pOutput.m_246326_(ModBlocks.BLOOD_STONE.get());
                pOutput.m_246326_(ModBlocks.BLOOD_RAW_STONE.get());
                pOutput.m_246326_(ModBlocks.BLOOD_CLOT.get());
                pOutput.m_246326_(ModBlocks.SLIVER_COPPER_COIN_ORE.get());
                pOutput.m_246326_(ModBlocks.GOLD_COINS_ORE.get());
            })
            .m_257652_()
    );

}
