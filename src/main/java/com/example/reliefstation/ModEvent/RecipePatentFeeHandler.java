/*
 * Charges a server player a flat fee each time they earn an advancement whose id is in the
 * minecraft namespace and starts with recipes/, unless they are in CHAOS_LEVEL. The first such
 * event for a player only sets a flag in their persistent data and charges nothing. Each later one
 * lowers the money capability's balance, never below zero, and then pushes the balance to the
 * client through NetworkHandler.syncMoney.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.dimension.ModDimensions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 原版进度事件扣钱
 *
 */
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecipePatentFeeHandler {
    /**
     * Flat fee per qualifying advancement: a balance of 120 becomes 70, while a balance of 30
     * becomes 0 rather than -20.
     */
    private static final int COST_PER_RECIPE = 50;

    @SubscribeEvent
    public static void onAdvancementEarn(AdvancementEvent.AdvancementEarnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_5776_()) return;

        // 混沌维度内不收费
        if (player.m_9236_().m_46472_() == ModDimensions.CHAOS_LEVEL) return;

        ResourceLocation id = event.getAdvancement().m_138327_();
        if (!"minecraft".equals(id.m_135827_())) return; // 官方书进度一般在 minecraft
        if (!id.m_135815_().startsWith("recipes/")) return;

        // ---- 忽略历史首次，从现在开始才收费 ----
        CompoundTag pd = player.getPersistentData();
        CompoundTag mod = pd.m_128469_("relief_station");
        // The flag lives in the player's persistent data under relief_station, so it is kept
        // between events. Until it is set, the current event only becomes the marker and takes no
        // money.
        if (!mod.m_128471_("recipe_fee_initialized")) {
            mod.m_128379_("recipe_fee_initialized", true);
            pd.m_128365_("relief_station", mod);
            return; // 历史配方不扣钱；之后触发的才扣
        }

        // ---- 扣钱 ----
        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(money -> {
            int cur = money.getMoney();
            int next = Math.max(0, cur - COST_PER_RECIPE); // 不欠债：最多扣到0
            money.setMoney(next);        // 先更新服务器内存
        });
        // Runs even when the player has no money capability, so the client is still sent whatever
        // balance the server holds.
        NetworkHandler.syncMoney(player);
    }
}
