/*
 * A development wand that puts structure voids into empty spaces in a box, or turns them back into
 * air. onItemUseFirst sets the box either from a clicked structure block's stored region or from
 * two clicks, with the first corner saved as a packed long in the stack's tag between clicks.
 * m_7203_ flips the remove_mode flag on a sneaking use and throws away any pending corner. fill
 * turns both corners into a min/max box, rejects it above MAX_VOLUME, and changes only blocks that
 * match the current mode. Everything runs only when level.f_46443_ is false; messages go to the
 * player and are skipped when the context has no player.
 */
package com.example.reliefstation.devtools;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.StructureBlockEntity;

public class StructureVoidWandItem extends Item {

	private static final String TAG_CORNER = "corner_pos";
	private static final String TAG_REMOVE_MODE = "remove_mode";
	/**
	 * The cap on blocks in one fill; for example a 100×100×101 box (1,010,000) is refused.
	 */
	private static final long MAX_VOLUME = 1_000_000L;

	public StructureVoidWandItem(Properties props) {
		super(props);
	}

	@Override
	public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
		Level level = context.m_43725_();
		if (level.f_46443_)
			return InteractionResult.m_19078_(true);

		Player player = context.m_43723_();
		BlockPos clicked = context.m_8083_();

		// special case: the clicked block is a structure block → fill its current region directly
		if (level.m_7702_(clicked) instanceof StructureBlockEntity structure) {
			// the region starts at the structure block's position plus its stored offset
			BlockPos origin = structure.m_58899_().m_121955_(structure.m_59902_());
			Vec3i size = structure.m_155805_();
			// If any dimension is zero or negative, the region is rejected before fill runs.
			if (size.m_123341_() <= 0 || size.m_123342_() <= 0 || size.m_123343_() <= 0) {
				msg(player, "该结构方块尚未设置有效的结构区域");
				return InteractionResult.FAIL;
			}
			// The box is inclusive, so each axis adds size−1: with origin (10,64,20) and size
			// 5×3×4, corner2 is (14,66,23).
			BlockPos corner2 = origin.m_7918_(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1);
			fill(level, player, stack, origin, corner2);
			return InteractionResult.SUCCESS;
		}

		// generic corner mode: first right-click records corner1, second places the fill
		CompoundTag tag = stack.m_41784_();
		if (!tag.m_128441_(TAG_CORNER)) {
			// The corner stays on this stack until the next block click or a sneak toggle clears
			// it.
			tag.m_128356_(TAG_CORNER, clicked.m_121878_());
			msg(player, "已记录角点 A:" + posText(clicked) + ",请右键另一角");
			return InteractionResult.SUCCESS;
		}
		BlockPos corner1 = BlockPos.m_122022_(tag.m_128454_(TAG_CORNER));
		tag.m_128473_(TAG_CORNER); // one fill per pair; the next right-click starts marking again
		fill(level, player, stack, corner1, clicked);
		return InteractionResult.SUCCESS;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.f_46443_ && player.m_6144_()) {
			CompoundTag tag = stack.m_41784_();
			// The flag is read, inverted and written back, so each sneaking use flips between the
			// two modes.
			boolean remove = !tag.m_128471_(TAG_REMOVE_MODE);
			tag.m_128379_(TAG_REMOVE_MODE, remove);
			// Dropping the pending corner means a mode switch never finishes a half-marked pair.
			tag.m_128473_(TAG_CORNER);
			msg(player, remove ? "已切换为【清除模式】:结构空位 → 空气" : "已切换为【填充模式】:空气 → 结构空位");
		}
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}

	private void fill(Level level, Player player, ItemStack stack, BlockPos corner1, BlockPos corner2) {
		BlockPos min = new BlockPos(Math.min(corner1.m_123341_(), corner2.m_123341_()),
				Math.min(corner1.m_123342_(), corner2.m_123342_()), Math.min(corner1.m_123343_(), corner2.m_123343_()));
		BlockPos max = new BlockPos(Math.max(corner1.m_123341_(), corner2.m_123341_()),
				Math.max(corner1.m_123342_(), corner2.m_123342_()), Math.max(corner1.m_123343_(), corner2.m_123343_()));
		// The first width factor is cast to long, so the whole product is computed as a long; a
		// 2000-per-side box (8,000,000,000) would overflow an int before the cap check.
		long volume = (long) (max.m_123341_() - min.m_123341_() + 1) * (max.m_123342_() - min.m_123342_() + 1) * (max.m_123343_() - min.m_123343_() + 1);
		if (volume > MAX_VOLUME) {
			msg(player, "区域过大(" + volume + " 格,上限 " + MAX_VOLUME + "),已取消");
			return;
		}

		boolean remove = stack.m_41784_().m_128471_(TAG_REMOVE_MODE);
		int count = 0;
		// clear mode only removes structure voids; fill mode only fills air
		for (BlockPos pos : BlockPos.m_121940_(min, max)) {
			if (remove) {
				if (level.m_8055_(pos).m_60713_(Blocks.f_50454_)) {
					level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
					count++;
				}
			} else if (level.m_8055_(pos).m_60795_()) {
				level.m_7731_(pos, Blocks.f_50454_.m_49966_(), 3);
				count++;
			}
		}
		msg(player, (remove ? "已清除 " : "已填充 ") + count + " 个结构空位 " + posText(min) + " ~ " + posText(max));
	}

	private static String posText(BlockPos pos) {
		return "[" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_() + "]";
	}

	private static void msg(Player player, String text) {
		// The context player can be null, so the message is skipped rather than sent.
		if (player != null)
			player.m_5661_(Component.m_237113_(text), true);
	}
}
