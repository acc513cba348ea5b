/*
 * Builds the mod's block loot tables for data generation: m_245660_ registers one table per block,
 * most through the single-argument m_245724_ call and the rest through m_246481_ with a function
 * that returns a custom LootTable.Builder. The custom tables cover the blood terrain blocks, a
 * blood clot gated on a shovel tag, and two coin ores whose coin pools use the enchantment
 * f_44987_. The gold coin ore is built by createGoldCoinsOreDrops, which asks fortuneCondition for
 * one gate per pool. getKnownBlocks hands the base class its block set, taken from
 * ModBlocks.BLOCKS without liquids.
 */
package com.example.reliefstation.datagen.loot;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.tags.ModItemTags;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class BlocksLoottableProvider extends BlockLootSubProvider {

	public BlocksLoottableProvider() {
		// The base class gets an empty Set.of() together with the flag set built from
		// FeatureFlags.
		super(Set.of(), FeatureFlags.f_244280_.m_247355_());
	}

	@Override
	protected void m_245660_() {
		this.m_245724_(ModBlocks.BODY.get());
		this.m_245724_(ModBlocks.HEAD.get());
		this.m_245724_(ModBlocks.LEFT_HAND.get());
		this.m_245724_(ModBlocks.RIGHT_LEG.get());
		this.m_245724_(ModBlocks.RIGHT_HAND.get());
		this.m_245724_(ModBlocks.LEFT_LEG.get());
		this.m_245724_(ModBlocks.RELIEF_STATION.get());
		this.m_245724_(ModBlocks.OPERATING_TABLE.get());
		this.m_245724_(ModBlocks.CURRENCY_TABLE.get());
		this.m_245724_(ModBlocks.GG_MOTHER_BLOCK.get());
		this.m_245724_(ModBlocks.GG_MOTHER_STAIR.get());
		// The lambda ignores its block argument and fetches the same slab from ModBlocks again;
		// the door registration below does the same.
		this.m_246481_(ModBlocks.GG_MOTHER_SLAB.get(),
				block -> m_247233_(ModBlocks.GG_MOTHER_SLAB.get()));
		this.m_245724_(ModBlocks.GG_MOTHER_BUTTON.get());
		this.m_245724_(ModBlocks.GG_MOTHER_PRESSUREPLATE.get());
		this.m_245724_(ModBlocks.GG_MOTHER_FENCE_GATE.get());
		this.m_245724_(ModBlocks.GG_MOTHER_FENCE.get());
		this.m_245724_(ModBlocks.GG_MOTHER_WALL.get());
		this.m_246481_(ModBlocks.GG_MOTHER_DOOR.get(),
				block -> m_247398_(ModBlocks.GG_MOTHER_DOOR.get()));
		this.m_245724_(ModBlocks.GG_MOTHER_TRAP_DOOR.get());

		this.m_245724_(ModBlocks.GG_MOTHER_VERTICAL_SLAB.get());
		this.m_245724_(ModBlocks.QUARTER_GG_MOTHER.get());
		this.m_245724_(ModBlocks.EIGHTH_GG_MOTHER.get());
		// 流浪者
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_BODY.get());
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_HEAD.get());
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get());
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get());
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get());
		this.m_245724_(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get());
		// Every value in the DOLLS map gets the same single-argument call as the plain blocks, so
		// adding a doll to the map is enough to give it a table.
		ModBlocks.DOLLS.values().forEach(block -> this.m_245724_(block.get()));
		this.m_245724_(ModBlocks.BLOOD_DIRT.get());
		// The grass block and the blood stone below both pass a LootItem for a different block
		// (blood dirt, raw blood stone) to m_247502_ together with the block itself.
		this.m_246481_(ModBlocks.BLOOD_GRASS_BLOCK.get(),
				block -> BlockLootSubProvider.m_247502_(block, LootItem.m_79579_(ModBlocks.BLOOD_DIRT.get())));
		this.m_245724_(ModBlocks.BLOOD_RAW_STONE.get());
		this.m_246481_(ModBlocks.BLOOD_STONE.get(),
				block -> BlockLootSubProvider.m_247502_(block, LootItem.m_79579_(ModBlocks.BLOOD_RAW_STONE.get())));
		// One pool with a single roll whose only entry is the clot itself, conditioned by
		// MatchTool on the BLOOD_SHOVELS item tag; a tool outside that tag gets nothing.
		this.m_246481_(ModBlocks.BLOOD_CLOT.get(), block -> LootTable.m_79147_()
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f))
						.m_79076_(LootItem.m_79579_(ModBlocks.BLOOD_CLOT.get())
								.m_79080_(MatchTool.m_81997_(
										ItemPredicate.Builder.m_45068_().m_204145_(ModItemTags.BLOOD_SHOVELS))))));
		// Three pools, each rolled once: the first, gated by f_243678_, yields the ore block; the
		// other two, both gated by f_244217_, roll independently, so one break can give 1–3 silver
		// coins and 2–5 copper coins together, each count passed through ApplyBonusCount with
		// f_44987_.
		this.m_246481_(ModBlocks.SLIVER_COPPER_COIN_ORE.get(), block -> LootTable.m_79147_()
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f))
						.m_79080_(f_243678_)
						.m_79076_(LootItem.m_79579_(ModBlocks.SLIVER_COPPER_COIN_ORE.get())))
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f))
						.m_79080_(f_244217_)
						.m_79076_(LootItem.m_79579_(ModItems.SLIVER_COINS.get())
								.m_79078_(SetItemCountFunction.m_165412_(
										UniformGenerator.m_165780_(1.0F, 3.0F)))
								.m_79078_(
										ApplyBonusCount.m_79915_(Enchantments.f_44987_))))
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0f))
						.m_79080_(f_244217_)
						.m_79076_(LootItem.m_79579_(ModItems.COPPER_COINS.get())
								.m_79078_(SetItemCountFunction.m_165412_(
										UniformGenerator.m_165780_(2.0F, 5.0F)))
								.m_79078_(
										ApplyBonusCount.m_79915_(Enchantments.f_44987_)))));
		this.m_246481_(ModBlocks.GOLD_COINS_ORE.get(), block -> createGoldCoinsOreDrops(block));
	}

	private static LootTable.Builder createGoldCoinsOreDrops(Block block) {
		// The first pool mirrors the silver/copper ore: gated by f_243678_, it yields the block
		// itself.
		LootTable.Builder table = LootTable.m_79147_()
				.m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
						.m_79080_(f_243678_)
						.m_79076_(LootItem.m_79579_(block)));

		// 幸运 0-3 各一个池,条件互斥,每次只有一个池生效(小金币 / 金币 / 大金币 三选一)
		for (int fortune = 0; fortune <= 3; fortune++) {
			LootPool.Builder pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
					.m_79080_(fortuneCondition(fortune))
					.m_79080_(f_244217_);

			// The three numbers passed to m_79707_ (4−fortune floored at 1, a fixed 3, and
			// 1+fortune) add up to 8 for every fortune from 0 to 3: 4/3/1 at 0, 3/3/2 at 1, 2/3/3
			// at 2, 1/3/4 at 3, so the big coin's share grows as the small coin's shrinks.
			pool.m_79076_(LootItem.m_79579_(ModItems.SMALL_GOLD_COINS.get()).m_79707_(Math.max(1, 4 - fortune))
					.m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))));
			pool.m_79076_(LootItem.m_79579_(ModItems.GOLD_COINS.get()).m_79707_(3)
					.m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))));
			// Unlike the other two entries, big coins get no SetItemCountFunction.
			pool.m_79076_(LootItem.m_79579_(ModItems.BIG_GOLD_COINS.get()).m_79707_(1 + fortune));

			table.m_79161_(pool);
		}

		return table;
	}

	/**
	 * Level 0 inverts a MatchTool built with m_55386_(1); level 3 uses m_55386_(3) rather than
	 * m_55371_, and levels 1 and 2 use m_55371_(fortune).
	 */
	private static LootItemCondition.Builder fortuneCondition(int fortune) {
		if (fortune == 0) {
			return InvertedLootItemCondition.m_81694_(
					MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
							.m_45071_(
									new EnchantmentPredicate(Enchantments.f_44987_,
											MinMaxBounds.Ints.m_55386_(1)))));
		} else {
			return fortune == 3 ? MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
					.m_45071_(new EnchantmentPredicate(Enchantments.f_44987_, MinMaxBounds.Ints.m_55386_(3))))
					: MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
							.m_45071_(new EnchantmentPredicate(Enchantments.f_44987_, MinMaxBounds.Ints.m_55371_(fortune))));
		}
	}

	/**
	 * Builds a table by passing the block and a LootItem for the given item, with a uniform 2–5
	 * count and ApplyBonusCount on f_44987_, to the same m_247502_ helper the blood blocks use.
	 */
	protected LootTable.Builder createCopperOrelikeDrops(RegistryObject<Block> blockObj, RegistryObject<Item> itemObj) {
		return m_247502_(blockObj.get(), LootItem.m_79579_(itemObj.get())
				.m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
				.m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_)));
	}

	@Override
	protected Iterable<Block> getKnownBlocks() {
		// Each registered entry is resolved and LiquidBlock instances are dropped, so liquids are
		// left out of the returned set.
		return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)
				.filter(block -> !(block instanceof LiquidBlock)).collect(Collectors.toList());
	}

}
