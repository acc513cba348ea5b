/*
 * Registers the mod's blocks with Forge under the "relief_station" namespace through one
 * DeferredRegister, and for most of them also registers a BlockItem with the same id in
 * ModItems.ITEMS. Each public field holds a RegistryObject whose supplier builds the block only
 * when the register runs it, so no block object exists while this class is loading. The fourteen
 * doll blocks share one properties recipe and are also gathered into DOLLS, keyed by id. The two
 * liquid blocks are the only entries registered without an item.
 */
package com.example.reliefstation.blocks;

import com.example.reliefstation.blocks.custom.BloodClotBlock;
import com.example.reliefstation.blocks.custom.BodyBlock;
import com.example.reliefstation.blocks.custom.DecayingBodyBlock;
import com.example.reliefstation.blocks.custom.DecayingHeadBlock;
import com.example.reliefstation.blocks.custom.DecayingLeftHandBlock;
import com.example.reliefstation.blocks.custom.DecayingLeftLegBlock;
import com.example.reliefstation.blocks.custom.DecayingRightHandBlock;
import com.example.reliefstation.blocks.custom.DecayingRightLegBlock;
import com.example.reliefstation.blocks.custom.Eighth;
import com.example.reliefstation.blocks.custom.HeadBlock;
import com.example.reliefstation.blocks.custom.LeftHandBlock;
import com.example.reliefstation.blocks.custom.LeftLegBlock;
import com.example.reliefstation.blocks.custom.Quarter;
import com.example.reliefstation.blocks.custom.RightHandBlock;
import com.example.reliefstation.blocks.custom.RightLegBlock;
import com.example.reliefstation.blocks.custom.VerticalSlab;
import com.example.reliefstation.blocks.custom.doll.DollBlock;
import com.example.reliefstation.fluid.ModFluids;
import com.example.reliefstation.items.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Has only static members, and Java initializes them in textual order when the class first loads;
 * the registration helpers, the doll map and its static block all depend on that order.
 */
public class ModBlocks {
    /**
     * Must stay above every field that calls registerblock. Static fields initialize top to
     * bottom, so if BLOCKS were moved lower it would still be null when HEAD is initialized, and
     * registration would throw a NullPointerException.
     */
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "relief_station");

    /**
     * block.get() sits inside the item supplier, so the block is looked up only when the item
     * registry runs that supplier, after the block has been created. Calling get() here, outside
     * the lambda, would fail because the block does not exist yet at class load.
     */
    private static <T extends Block> void registerBlockitems(String name, RegistryObject<T> block) {
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Registers the block and then its item under the same name, and returns the block's
     * RegistryObject so the caller's field can hold it. DeferredRegister rejects a name registered
     * twice, so each id passed here must be unique.
     */
    private static <T extends Block> RegistryObject<T> registerblock(String name, Supplier<T> block) {
        RegistryObject<T> blocks = BLOCKS.register(name, block);
        registerBlockitems(name, blocks);
        return blocks;
    }

    /**
     * The six unprefixed body-part ids use the Decaying* classes. The wandering_villager_* parts
     * further down use HeadBlock, BodyBlock and the other non-decaying classes, with the same
     * 1.5f, 1.0f pair.
     */
    public static final RegistryObject<Block> HEAD = registerblock("head", 
            () -> new DecayingHeadBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> BODY = registerblock("body", 
            () -> new DecayingBodyBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> LEFT_HAND = registerblock("left_hand", 
            () -> new DecayingLeftHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> RIGHT_HAND = registerblock("right_hand", 
            () -> new DecayingRightHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> LEFT_LEG = registerblock("left_leg", 
            () -> new DecayingLeftLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> RIGHT_LEG = registerblock("right_leg", 
            () -> new DecayingRightLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    /**
     * The three table blocks share the 5f, 5f pair and add an m_60999_() call that no other entry
     * here makes.
     */
    public static final RegistryObject<Block> RELIEF_STATION = registerblock("relief_station", 
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 5f).m_60999_()));

    public static final RegistryObject<Block> OPERATING_TABLE = registerblock("operating_table", 
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 5f).m_60999_()));

    public static final RegistryObject<Block> CURRENCY_TABLE = registerblock("currency_table", 
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 5f).m_60999_()));

    /**
     * Base block of the gg_mother family. Most of its variants reuse the 3f, 3f pair; the button
     * and pressure plate use 1.5f, 3f instead.
     */
    public static final RegistryObject<Block> GG_MOTHER_BLOCK = registerblock("gg_mother_block", 
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    /**
     * The inner lambda reads GG_MOTHER_BLOCK only when StairBlock asks it for its base state. This
     * lets the stair be defined even though the base block has not been built at class load.
     */
    public static final RegistryObject<StairBlock> GG_MOTHER_STAIR = registerblock("gg_mother_stair", 
            () -> new StairBlock(() -> GG_MOTHER_BLOCK.get().m_49966_(), 
            BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    public static final RegistryObject<SlabBlock> GG_MOTHER_SLAB = registerblock("gg_mother_slab", 
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    /**
     * In ButtonBlock's constructor, 40 is how many ticks the button stays pressed, which is 2
     * seconds at 20 ticks per second. The true value lets arrows press it.
     */
    public static final RegistryObject<ButtonBlock> GG_MOTHER_BUTTON = registerblock("gg_mother_button", 
            () -> new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 3f), BlockSetType.f_271198_, 40, true));

    /**
     * Sensitivity.EVERYTHING makes the plate react to any entity, not only to mobs.
     */
    public static final RegistryObject<PressurePlateBlock> GG_MOTHER_PRESSUREPLATE = registerblock("gg_mother_pressure_plate",
             () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, 
             BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 3f), 
             BlockSetType.f_271198_));

    public static final RegistryObject<FenceGateBlock> GG_MOTHER_FENCE_GATE = registerblock("gg_mother_fence_gate",
             () -> new FenceGateBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f), WoodType.f_61830_));

    public static final RegistryObject<FenceBlock> GG_MOTHER_FENCE = registerblock("gg_mother_fence",
             () -> new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    public static final RegistryObject<WallBlock> GG_MOTHER_WALL = registerblock("gg_mother_wall",
             () -> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    /**
     * The door is the only gg_mother entry given BlockSetType.f_271132_. The button, pressure
     * plate and trap door all pass f_271198_.
     */
    public static final RegistryObject<DoorBlock> GG_MOTHER_DOOR = registerblock("gg_mother_door",
             () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f), BlockSetType.f_271132_));

    public static final RegistryObject<TrapDoorBlock> GG_MOTHER_TRAP_DOOR = registerblock("gg_mother_trap_door",
             () -> new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f), BlockSetType.f_271198_));

    /**
     * VerticalSlab, Quarter and Eighth are this mod's own classes. Their fields are typed as plain
     * Block, so callers get no subtype-specific API through them.
     */
    public static final RegistryObject<Block> GG_MOTHER_VERTICAL_SLAB = registerblock("gg_mother_vertical_slab",
             () -> new VerticalSlab(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    public static final RegistryObject<Block> QUARTER_GG_MOTHER = registerblock("quarter_gg_mother",
             () -> new Quarter(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    public static final RegistryObject<Block> EIGHTH_GG_MOTHER = registerblock("eighth_gg_mother",
             () -> new Eighth(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_HEAD = registerblock("wandering_villager_head", 
            () -> new HeadBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_BODY = registerblock("wandering_villager_body", 
            () -> new BodyBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_LEFT_HAND = registerblock("wandering_villager_left_hand", 
            () -> new LeftHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_RIGHT_HAND = registerblock("wandering_villager_right_hand", 
            () -> new RightHandBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_LEFT_LEG = registerblock("wandering_villager_left_leg", 
            () -> new LeftLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    public static final RegistryObject<Block> WANDERING_VILLAGER_RIGHT_LEG = registerblock("wandering_villager_right_leg", 
            () -> new RightLegBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 1.0f)));

    /**
     * Each doll supplier calls dollProperties() when it runs, so each doll gets its own Properties
     * object.
     */
    public static final RegistryObject<DollBlock> DOLL_ER_JIE_XI_LUO = registerblock("doll_er_jie_xi_luo",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_FAN_GU = registerblock("doll_fan_gu",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_KE_KE = registerblock("doll_ke_ke",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_CHENG_QI_NUO_YA = registerblock("doll_cheng_qi_nuo_ya",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_XIA_MU_AN_AN = registerblock("doll_xia_mu_an_an",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_DA_SHU = registerblock("doll_da_shu",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_DA_MO_NV = registerblock("doll_da_mo_nv",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_MEI_LU_LU = registerblock("doll_mei_lu_lu",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_YING_YU_AI_MA = registerblock("doll_ying_yu_ai_ma",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_JU_XUE_LI = registerblock("doll_ju_xue_li",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_SHEN_FU = registerblock("doll_shen_fu",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_LIAN_JIAN_LEI_YA = registerblock("doll_lian_jian_lei_ya",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_YUAN_YE_HAN_NA = registerblock("doll_yuan_ye_han_na",
            () -> new DollBlock(dollProperties()));
    public static final RegistryObject<DollBlock> DOLL_HEI_BU_NAI_YE_XIANG = registerblock("doll_hei_bu_nai_ye_xiang",
            () -> new DollBlock(dollProperties()));

    /**
     * Must list the same ids as the doll registerblock calls above, in the same order, because the
     * static block pairs them by index. For example, if entries 2 and 3 were swapped, "doll_ke_ke"
     * would map to DOLL_CHENG_QI_NUO_YA's RegistryObject.
     */
    public static final String[] DOLL_IDS = new String[] {
            "doll_er_jie_xi_luo",
            "doll_fan_gu",
            "doll_ke_ke",
            "doll_cheng_qi_nuo_ya",
            "doll_xia_mu_an_an",
            "doll_da_shu",
            "doll_da_mo_nv",
            "doll_mei_lu_lu",
            "doll_ying_yu_ai_ma",
            "doll_ju_xue_li",
            "doll_shen_fu",
            "doll_lian_jian_lei_ya",
            "doll_yuan_ye_han_na",
            "doll_hei_bu_nai_ye_xiang"
    };

    /**
     * A LinkedHashMap, so iteration follows insertion order, which is DOLL_IDS order. The map is
     * public and can be changed by other code.
     */
    public static final Map<String, RegistryObject<? extends DollBlock>> DOLLS = new LinkedHashMap<>();

    static {
        // This block runs after the doll fields, DOLL_IDS and DOLLS are initialized, because it
        // comes after them in the source. It stores only the RegistryObject references and never
        // calls get(), so it does not need the blocks to exist yet.
        DOLLS.put(DOLL_IDS[0], DOLL_ER_JIE_XI_LUO);
        DOLLS.put(DOLL_IDS[1], DOLL_FAN_GU);
        DOLLS.put(DOLL_IDS[2], DOLL_KE_KE);
        DOLLS.put(DOLL_IDS[3], DOLL_CHENG_QI_NUO_YA);
        DOLLS.put(DOLL_IDS[4], DOLL_XIA_MU_AN_AN);
        DOLLS.put(DOLL_IDS[5], DOLL_DA_SHU);
        DOLLS.put(DOLL_IDS[6], DOLL_DA_MO_NV);
        DOLLS.put(DOLL_IDS[7], DOLL_MEI_LU_LU);
        DOLLS.put(DOLL_IDS[8], DOLL_YING_YU_AI_MA);
        DOLLS.put(DOLL_IDS[9], DOLL_JU_XUE_LI);
        DOLLS.put(DOLL_IDS[10], DOLL_SHEN_FU);
        DOLLS.put(DOLL_IDS[11], DOLL_LIAN_JIAN_LEI_YA);
        DOLLS.put(DOLL_IDS[12], DOLL_YUAN_YE_HAN_NA);
        DOLLS.put(DOLL_IDS[13], DOLL_HEI_BU_NAI_YE_XIANG);
    }

    /**
     * Starts a new Properties chain on each call, because its setters change the object they are
     * called on and return it. Sharing one instance would let one doll's settings leak into the
     * others. The chain applies m_60978_(0.5f), m_60955_() and the sound type f_56736_.
     */
    private static BlockBehaviour.Properties dollProperties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_60978_(0.5f)
                .m_60955_()
                .m_60918_(SoundType.f_56736_);
    }
    /**
     * Registered with BLOCKS.register rather than registerblock, so neither liquid gets a
     * BlockItem. Their properties start from the Blocks.f_49990_ constant, and the fluid comes
     * from ModFluids.
     */
    public static final RegistryObject<LiquidBlock> BLOOD_WATER_BLOCK = BLOCKS.register("blood_water_block", 
            () -> new LiquidBlock(ModFluids.SOURCE_BLOOD_WATER, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_)));

    public static final RegistryObject<LiquidBlock> PUS_WATER_BLOCK = BLOCKS.register("pus_water_block", 
            () -> new LiquidBlock(ModFluids.SOURCE_PUS_WATER, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_)));

    /**
     * The blood terrain blocks take their properties from existing Blocks constants through
     * m_60926_.
     */
    public static final RegistryObject<Block> BLOOD_DIRT = registerblock("blood_dirt", 
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)));

    public static final RegistryObject<Block> BLOOD_GRASS_BLOCK = registerblock("blood_grass_block", 
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_)));

    /**
     * The m_60913_ pair is applied after the copied settings, so 2.0f, 6.0f replaces whatever pair
     * came from Blocks.f_50069_. BLOOD_RAW_STONE does the same with 2.5f, 6.0f.
     */
    public static final RegistryObject<Block> BLOOD_STONE = registerblock("blood_stone", 
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(2.0f, 6.0f)));

    public static final RegistryObject<Block> BLOOD_RAW_STONE = registerblock("blood_raw_stone", 
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50652_).m_60913_(2.5f, 6.0f)));

    /**
     * Shares the 0.5f m_60978_ value with the dolls, but uses sound type f_56750_ and does not
     * call m_60955_.
     */
    public static final RegistryObject<Block> BLOOD_CLOT = registerblock("blood_clot", 
            () -> new BloodClotBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56750_)));

    /**
     * DropExperienceBlock receives an IntProvider built from UniformInt with bounds 1 and 3, and
     * both ores use the same bounds. The id string as written is what the registry stores, so
     * changing it gives the block a different id.
     */
    public static final RegistryObject<Block> SLIVER_COPPER_COIN_ORE = registerblock("sliver_copper_coin_ore",
        () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_), UniformInt.m_146622_(1, 3)));

    public static final RegistryObject<Block> GOLD_COINS_ORE = registerblock("gold_coins_ore", 
        () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49995_), UniformInt.m_146622_(1, 3)));
}
