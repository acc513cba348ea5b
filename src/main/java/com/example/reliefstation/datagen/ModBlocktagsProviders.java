/*
 * Fills block tags in the relief_station namespace during data generation. m_6577_ adds vanilla
 * Blocks constants to seven of the mod's tags (five rarity tiers plus REWARD and HIGH_REWARD),
 * puts the GG mother fence, gate and wall into one BlockTags entry each, and assigns the mod's
 * workstations, stones, soils and ores to NEEDS_REBIRTH_TOOLS and to three BlockTags entries.
 * Every tag is reached through m_206424_, and each call in this file only adds entries.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.tags.ModBlockTags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlocktagsProviders extends BlockTagsProvider {
    /**
     * existingFileHelper may be null, as its annotation allows.
     */
    public ModBlocktagsProviders(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The lookup future goes to the base class, which resolves it into the pProvider that
        // m_6577_ receives; "relief_station" sets the namespace of the written tag files.
        super(pOutput, pLookupProvider, "relief_station", existingFileHelper);
    }

    /**
     * Each rarity tier (Common, Uncommon, Rare, Epic, Legendary) gets a single m_255179_ call with
     * a fixed list of vanilla blocks, and a block's tier comes only from which list it sits in, so
     * moving a block between tiers means moving it between these lists. m_255179_ takes any number
     * of blocks per call, whereas m_255245_, used further down, adds one block per call and is
     * chained. The lists shrink toward the top tiers: Uncommon holds nine blocks, Epic ten and
     * Legendary three.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        //基础稀有度
        this.m_206424_(ModBlockTags.Common).m_255179_(Blocks.f_49997_, Blocks.f_152469_, Blocks.f_152505_, Blocks.f_152506_, Blocks.f_49998_, Blocks.f_152492_, Blocks.f_50086_,
                Blocks.f_220848_, Blocks.f_50269_, Blocks.f_50270_, Blocks.f_50271_, Blocks.f_50372_, Blocks.f_50373_,
                Blocks.f_50667_, Blocks.f_50668_, Blocks.f_271206_, Blocks.f_152550_, Blocks.f_152551_, Blocks.f_152499_,
                Blocks.f_220833_, Blocks.f_220834_, Blocks.f_50440_,Blocks.f_50134_,Blocks.f_50451_,Blocks.f_50692_,
                Blocks.f_50197_,Blocks.f_50080_,Blocks.f_50542_,Blocks.f_50543_,Blocks.f_50544_,
                Blocks.f_50545_, Blocks.f_50494_, Blocks.f_50495_, Blocks.f_50496_, Blocks.f_50497_,Blocks.f_50498_,Blocks.f_50499_,Blocks.f_50500_,Blocks.f_50501_,
                Blocks.f_50502_,Blocks.f_50503_,Blocks.f_50504_, Blocks.f_50505_, Blocks.f_50506_,Blocks.f_50507_,
                Blocks.f_50508_,Blocks.f_50509_,Blocks.f_50510_,Blocks.f_50511_,Blocks.f_50512_,Blocks.f_50513_,Blocks.f_50514_,Blocks.f_50515_,
                Blocks.f_50516_,Blocks.f_50517_,Blocks.f_50518_,Blocks.f_50519_,Blocks.f_50573_,Blocks.f_50574_,Blocks.f_50135_,
                Blocks.f_50259_,Blocks.f_50443_,Blocks.f_50493_,Blocks.f_50546_,Blocks.f_49994_,Blocks.f_49992_,Blocks.f_49993_,Blocks.f_50062_,Blocks.f_50069_,
                Blocks.f_50470_,Blocks.f_50122_,Blocks.f_50222_,Blocks.f_50228_,Blocks.f_50398_,Blocks.f_50352_,
                Blocks.f_50127_,Blocks.f_50041_,Blocks.f_50042_,Blocks.f_50096_,Blocks.f_50097_,Blocks.f_50098_,Blocks.f_50099_,
                Blocks.f_50100_,Blocks.f_50101_,Blocks.f_50102_,Blocks.f_50103_,Blocks.f_50104_,Blocks.f_50105_,Blocks.f_50106_,
                Blocks.f_50107_,Blocks.f_50108_,Blocks.f_50109_,Blocks.f_271170_,Blocks.f_49999_,Blocks.f_50000_,Blocks.f_50001_,
                Blocks.f_50002_,Blocks.f_50003_,Blocks.f_50004_,Blocks.f_220832_,Blocks.f_50695_,Blocks.f_50686_,Blocks.f_271348_,
                Blocks.f_50011_,Blocks.f_50012_,Blocks.f_50013_,Blocks.f_50014_,Blocks.f_50015_,Blocks.f_50043_,Blocks.f_220836_,
                Blocks.f_50697_, Blocks.f_50688_,Blocks.f_50705_,Blocks.f_50741_,Blocks.f_50742_,Blocks.f_50743_,Blocks.f_50744_,Blocks.f_271304_,Blocks.f_50745_,Blocks.f_220865_,Blocks.f_50655_,Blocks.f_50656_,Blocks.f_50652_,
                Blocks.f_152490_,Blocks.f_50377_,Blocks.f_50378_,Blocks.f_152496_,Blocks.f_152588_,Blocks.f_220855_,Blocks.f_50185_,Blocks.f_271115_,Blocks.f_271115_,Blocks.f_50050_,Blocks.f_50051_,Blocks.f_50052_,Blocks.f_220838_,
                Blocks.f_50053_,Blocks.f_50054_,Blocks.f_50055_,Blocks.f_220838_,Blocks.f_50132_,Blocks.f_50479_,Blocks.f_50480_,Blocks.f_50481_,Blocks.f_50482_,Blocks.f_50483_,Blocks.f_220852_,Blocks.f_50661_,Blocks.f_50662_,Blocks.f_271219_,
                Blocks.f_50584_,Blocks.f_50585_,Blocks.f_50587_,Blocks.f_50586_,Blocks.f_50588_,Blocks.f_50579_,Blocks.f_50580_,Blocks.f_50582_,Blocks.f_50581_,Blocks.f_50583_,Blocks.f_50552_,Blocks.f_50580_,Blocks.f_50184_,Blocks.f_152495_,
                Blocks.f_152494_,Blocks.f_152493_,Blocks.f_50081_,Blocks.f_50139_,Blocks.f_50034_,Blocks.f_50035_,Blocks.f_50359_
                ,Blocks.f_50360_);
        //中等稀有度
        this.m_206424_(ModBlockTags.Uncommon).m_255179_( Blocks.f_49996_, Blocks.f_152468_,
                Blocks.f_152549_, Blocks.f_50129_,Blocks.f_50079_,Blocks.f_50126_,Blocks.f_50095_,Blocks.f_50618_,Blocks.f_50077_
        );
        //高等稀有度
        this.m_206424_(ModBlockTags.Rare).m_255179_(Blocks.f_49995_, Blocks.f_152467_, Blocks.f_50059_,Blocks.f_152472_,Blocks.f_50335_,Blocks.f_50453_, Blocks.f_50723_
                , Blocks.f_50334_, Blocks.f_50078_, Blocks.f_50450_, Blocks.f_50141_,Blocks.f_50076_,Blocks.f_50074_
                ,Blocks.f_152598_,Blocks.f_152599_,Blocks.f_50386_,Blocks.f_50137_,Blocks.f_50701_,Blocks.f_50686_,Blocks.f_50695_,Blocks.f_50136_,Blocks.f_220864_
                ,Blocks.f_50619_,Blocks.f_50620_,Blocks.f_50094_,Blocks.f_50087_,Blocks.f_50624_,Blocks.f_50622_
                ,Blocks.f_50625_,Blocks.f_50621_,Blocks.f_50617_,Blocks.f_220857_,Blocks.f_220858_,Blocks.f_50066_,Blocks.f_50067_
                ,Blocks.f_50068_,Blocks.f_50017_, Blocks.f_50018_,Blocks.f_50019_,Blocks.f_50020_,Blocks.f_50021_,Blocks.f_50022_,Blocks.f_50023_
                ,Blocks.f_50024_,Blocks.f_50025_, Blocks.f_50026_,Blocks.f_50027_,Blocks.f_50028_,Blocks.f_50029_
                ,Blocks.f_50526_,Blocks.f_50527_,Blocks.f_50528_,Blocks.f_50529_,Blocks.f_50530_,Blocks.f_50531_,Blocks.f_50532_
                ,Blocks.f_50533_,Blocks.f_50534_,Blocks.f_50535_,Blocks.f_50536_,Blocks.f_50537_, Blocks.f_50538_
                ,Blocks.f_50539_,Blocks.f_50540_,Blocks.f_50541_,Blocks.f_50715_,Blocks.f_152500_,Blocks.f_152544_, Blocks.f_152543_,Blocks.f_50155_
                ,Blocks.f_50183_,Blocks.f_50276_
        );
        //史诗稀有度
        this.m_206424_(ModBlockTags.Epic).m_255179_(Blocks.f_50089_, Blocks.f_152474_, Blocks.f_50722_,Blocks.f_50195_
                ,Blocks.f_50056_,Blocks.f_50057_, Blocks.f_50492_,Blocks.f_50489_
                ,Blocks.f_50201_,Blocks.f_50265_
        );
        //传奇稀有度
        this.m_206424_(ModBlockTags.Legendary).m_255179_( Blocks.f_50264_, Blocks.f_152479_, Blocks.f_152497_
        );
        // REWARD and HIGH_REWARD are filled apart from the rarity tiers, with two and three
        // vanilla blocks.
        this.m_206424_(ModBlockTags.REWARD).m_255179_(Blocks.f_220863_,Blocks.f_50680_);
        this.m_206424_(ModBlockTags.HIGH_REWARD).m_255179_(Blocks.f_50752_,Blocks.f_50260_,Blocks.f_50320_
        );
        //原版围栏标签
        this.m_206424_(BlockTags.f_13098_).m_255245_(ModBlocks.GG_MOTHER_FENCE.get());
        // The fence, gate and wall each go into a separate vanilla tag, one block per call.
        this.m_206424_(BlockTags.f_13055_).m_255245_(ModBlocks.GG_MOTHER_FENCE_GATE.get());
        this.m_206424_(BlockTags.f_13032_).m_255245_(ModBlocks.GG_MOTHER_WALL.get());
        //!-------------------特殊工具需求挖掘标签---------------------!//
        this.m_206424_(ModBlockTags.NEEDS_REBIRTH_TOOLS)
                .m_255245_(ModBlocks.CURRENCY_TABLE.get())//货币桌，重生站，手术台
                .m_255245_(ModBlocks.RELIEF_STATION.get())
                .m_255245_(ModBlocks.OPERATING_TABLE.get());
        // The three workstation blocks go into both NEEDS_REBIRTH_TOOLS and BlockTags.f_144282_,
        // so each one carries two tags; the two chains list them in a different order, which
        // affects only their order in the written files.
        this.m_206424_(BlockTags.f_144282_).m_255245_(ModBlocks.CURRENCY_TABLE.get())
                .m_255245_(ModBlocks.OPERATING_TABLE.get())
                .m_255245_(ModBlocks.RELIEF_STATION.get());
        // This second call on BlockTags.f_144282_ adds the stone and ore blocks to the same
        // builder that already holds the workstations, instead of replacing them.
        this.m_206424_(BlockTags.f_144282_).m_255179_(
                ModBlocks.BLOOD_STONE.get(),
                ModBlocks.BLOOD_RAW_STONE.get(),
                ModBlocks.SLIVER_COPPER_COIN_ORE.get(),
                ModBlocks.GOLD_COINS_ORE.get()
        );
        // The soil-type blocks, the grass block included, share BlockTags.f_144283_ and are not
        // put in f_144282_.
        this.m_206424_(BlockTags.f_144283_).m_255179_(ModBlocks.BLOOD_DIRT.get()
                ,ModBlocks.BLOOD_GRASS_BLOCK.get()  // 草方块也用铲子
                ,ModBlocks.BLOOD_CLOT.get());

        // The two ores are already in f_144282_, so each ore carries two of these tags, while
        // BLOOD_STONE and BLOOD_RAW_STONE get only the first.
        this.m_206424_(BlockTags.f_144286_).m_255179_(
                ModBlocks.SLIVER_COPPER_COIN_ORE.get(),
                ModBlocks.GOLD_COINS_ORE.get());
    }
}
