/*
 * Lets a sneaking player who is holding WANDERING_VILLAGER_GAO_DA right-click the block checked
 * against Blocks.f_50679_ to split one of those items into six block items: head, body, two hands
 * and two legs. When every check passes, it takes one item from the held stack and passes the item
 * and 10 to m_36335_().m_41524_. It then hands each part to the player, or drops it, plays a
 * sound, spawns particles on a ServerLevel and cancels the event with SUCCESS.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 切石机拆解：右键执行。
 */
@Mod.EventBusSubscriber(modid = "relief_station")
public class StonecutterDisassembleEvents {
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = event.getPos();
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50679_)) return;

        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack held = player.m_21120_(hand);
        // Only this item starts the split. The stack is read from the hand the event reports, so
        // any other stack in that hand leaves the event untouched.
        if (!held.m_150930_(ModItems.WANDERING_VILLAGER_GAO_DA.get())) return;

        // 必须潜行右键（空手右键也会触发事件）
        if (!player.m_6144_()) return;

        // 扣除 1 个高大材料
        player.m_36335_().m_41524_(ModItems.WANDERING_VILLAGER_GAO_DA.get(),10);
        // One item is removed only after every check has passed, and each removal yields exactly
        // the six parts below.
        held.m_41774_(1);

        // 给出 6 个拆解部件
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_HEAD.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_BODY.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_HAND.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_HAND.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_LEFT_LEG.get()));
        giveOrDrop(player, new ItemStack(ModBlocks.WANDERING_VILLAGER_RIGHT_LEG.get()));

        // 原版切石机拆解音效 + 切石粒子
        level.m_5594_(null, pos, SoundEvents.f_12494_, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (level instanceof ServerLevel serverLevel) {
            // Reads the block state at pos, so the block particles take that block's appearance.
            BlockState particleState = level.m_8055_(pos);
            spawnCutParticles(serverLevel, pos, particleState);
        }

        // Cancelling stops the block's own right-click handling, and the SUCCESS result marks the
        // click as handled.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    private static void spawnCutParticles(ServerLevel level, BlockPos pos, BlockState state) {
        // Centres the particles on the block: a block at x=10, z=-4 puts them at 10.5 and -3.5.
        double x = pos.m_123341_() + 0.5;
        // 贴着切石机顶面
        double y = pos.m_123342_() + 1.02;
        double z = pos.m_123343_() + 0.5;

        BlockParticleOption block = new BlockParticleOption(ParticleTypes.f_123794_, state);

        // 主粒子：切石碎块（落在顶面）
        level.m_8767_(block, x, y, z, 25, 0.25, 0.05, 0.25, 0.08);
        level.m_8767_(ParticleTypes.f_123759_, x, y, z, 6, 0.15, 0.03, 0.15, 0.02);
    }

    /**
     * When m_36356_ returns false, the part is spawned as an item entity half a block above the
     * player's position, so it is dropped rather than lost.
     */
    private static void giveOrDrop(Player player, ItemStack stack) {
        if (!player.m_36356_(stack)) {
            // 背包满了就掉在脚下
            ItemEntity ent = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), stack);
            ent.m_32010_(0);
            player.m_9236_().m_7967_(ent);
        }
    }
}
