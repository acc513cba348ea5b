/*
 * Client-only HUD and input handling. Three RenderGuiEvent.Post handlers draw the money and debt
 * lines (scrambled and jittered while in CHAOS_LEVEL), the world day in the top-right corner, and
 * a three-line fracture panel below it, built from persistent data and the synced day. The client
 * tick handler reads the key bindings to toggle that panel and to send reserve requests for the
 * villager under the crosshair. The overlay handler shows a wandering villager's money beside the
 * crosshair within 8 blocks, and a nested MOD-bus class registers the key mappings.
 * fractureHudVisible is the only state kept between frames.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.Network.C2SPacket.ReserveVillagerC2SPacket;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Network.Other.ReserveRequestPacket;
import com.example.reliefstation.Network.SyncPacket.WorldDayData;
import com.example.reliefstation.dimension.ModDimensions;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.client.SpriteManFullBodyMusicSound;
import com.example.reliefstation.entity.client.WanderingVillagerModel;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.money.ClientFinanceData;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {


    // RegisterKeyMappingsEvent 是 MOD 总线事件
    @Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Only the mappings returned by ModKeyBindings.getKeyMappings are registered, so a binding
        // must be in that list to work.
        for (KeyMapping km : ModKeyBindings.getKeyMappings()) {
            event.register(km);
        }
    }
    }

    /**
     * Palettes picked at random in the chaos dimension; index 0 of each equals the normal colour
     * used elsewhere.
     */
    private static final int[] CHAOS_MONEY_COLORS = {
            0xFFFF88,
            0xFF5555,
            0xFF0000,
            0xAAAAAA
    };

    private static final int[] CHAOS_DEBT_COLORS = {
            0xFF8877,
            0xFF0000,
            0xAA0000,
            0x777777
    };

    /**
     * Flipped by TOGGLE_FRACTURE_HUD_KEY in onClientTick; it starts true and is not saved
     * anywhere.
     */
    private static boolean fractureHudVisible = true;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {

        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null) return;
        // Without finance data nothing at all is drawn by this handler.
        if (!ClientFinanceData.hasData()) return;

        int money = ClientFinanceData.getMoney();
        int debt = ClientFinanceData.getDebt();

        boolean inChaos =
                mc.f_91074_.m_9236_().m_46472_().equals(ModDimensions.CHAOS_LEVEL);

        GuiGraphics guiGraphics = event.getGuiGraphics();

        // 默认文本
        Component text =
                Component.m_237110_("hud.relief_station.money", money);

        Component debt_text =
                Component.m_237110_("hud.relief_station.debt", debt);

        // 默认位置（左边）
        int moneyX = 10;
        int moneyY = 10;

        int debtX = 20;
        int debtY = 20;

        // 默认颜色
        int moneyColor = 0xFFFF88;
        int debtColor = 0xFF8877;

        boolean drawMoney = true;
        boolean drawDebt = true;

        if (inChaos) {

            // Seeded with f_19797_ / 4, so the glitch stays the same for four consecutive values
            // of f_19797_ instead of changing every frame. Every random draw below comes from this
            // one generator in a fixed order, so adding or reordering draws changes the whole
            // pattern.
            Random glitch =
                    new Random(mc.f_91074_.f_19797_ / 4L);

            // 数字污染
            text = Component.m_237110_(
                    "hud.relief_station.money",
                    corruptNumber(money, glitch)
            );

            debt_text = Component.m_237110_(
                    "hud.relief_station.debt",
                    corruptNumber(debt, glitch)
            );

            // 位置抖动
            moneyX += glitch.nextInt(5) - 2;
            // Money moves by -1..+1 pixels in y, after -2..+2 in x above, and the debt line gets
            // the same ranges from the next two draws.
            moneyY += glitch.nextInt(3) - 1;

            debtX += glitch.nextInt(5) - 2;
            debtY += glitch.nextInt(3) - 1;

            // 随机颜色
            moneyColor =
                    CHAOS_MONEY_COLORS[
                            glitch.nextInt(CHAOS_MONEY_COLORS.length)
                            ];

            debtColor =
                    CHAOS_DEBT_COLORS[
                            glitch.nextInt(CHAOS_DEBT_COLORS.length)
                            ];

            // 临时隐藏
            drawMoney = glitch.nextInt(50) != 0;
            // Each line, the money line above included, is hidden with 1-in-50 odds that stay
            // fixed for one seed value.
            drawDebt = glitch.nextInt(50) != 0;
        }

        if (drawMoney) {
            guiGraphics.m_280614_(
                    mc.f_91062_,
                    text,
                    moneyX,
                    moneyY,
                    moneyColor,
                    true
            );
        }

        if (drawDebt) {
            guiGraphics.m_280614_(
                    mc.f_91062_,
                    debt_text,
                    debtX,
                    debtY,
                    debtColor,
                    true
            );
        }
    }

    /**
     * Rebuilds the number character by character: a 15% chance of a leading minus, then per
     * character a 25% chance of a scrambling style, 15% a block or '#', 10% a random digit, and
     * 50% the real character. A negative value's own minus sign goes through the same rolls.
     */
    private static Component corruptNumber(int value, Random random) {

        MutableComponent corrupted =
                Component.m_237113_(
                        random.nextInt(100) < 15 ? "-" : ""
                );

        for (char c : String.valueOf(value).toCharArray()) {

            int roll = random.nextInt(100);

            if (roll < 25) {
                corrupted.m_7220_(
                        Component.m_237113_(String.valueOf(c))
                                .m_130940_(
                                        ChatFormatting.OBFUSCATED
                                )
                );
            }
            else if (roll < 40) {
                corrupted.m_130946_(
                        random.nextBoolean() ? "█" : "#"
                );
            }
            else if (roll < 50) {
                corrupted.m_130946_(
                        String.valueOf(
                                random.nextInt(10)
                        )
                );
            }
            else {
                corrupted.m_130946_(String.valueOf(c));
            }
        }

        return corrupted;
    }


    //天数
    @SubscribeEvent
    public static void onRenderGuiDay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (WorldDayData.CURRENT_WORLD_DAY < 0) return; // 避免显示无效数据

        // 构建显示文本
        Component displayText = Component.m_237110_("hud.relief_station.day", WorldDayData.CURRENT_WORLD_DAY)
                .m_130940_(ChatFormatting.GOLD); // 整体设为金色

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        // Right-aligned 10 pixels from the edge: a 320-wide screen and 60-pixel text give x = 250.
        int textWidth = mc.f_91062_.m_92852_(displayText);

        // 绘制在右上角，带阴影
        int x = screenWidth - textWidth - 10;
        int y = 10;
        guiGraphics.m_280614_(mc.f_91062_, displayText, x, y, 0xFFFFFF, true);
    }

    @SubscribeEvent
    public static void onRenderGuiDistance(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (WorldDayData.CURRENT_WORLD_DAY < 0) return;
        if (!fractureHudVisible) return;
        if (!mc.f_91074_.m_21023_(ModeffectRegister.FRACTURE.get())) return;

        MobEffectInstance fractureEffect = mc.f_91074_.m_21124_(ModeffectRegister.FRACTURE.get());
        if (fractureEffect == null) return;

        // The amplifier picks the distance limit: 5000, 2000 or 1000 blocks for 0 to 2, and none
        // from 3 up. Only 0 and 1 get a deadline; the values 7 and 3 are only tested for sign, and
        // the shown day count comes from limit_days.
        int level = fractureEffect.m_19564_();
        int limitDistance;
        long remainDays;
        Component levelText;

        switch (level) {
            case 0 -> {
                limitDistance = 5000;
                remainDays = 7;
                levelText = Component.m_237115_("hud.relief_station.fracture.mild");
            }
            case 1 -> {
                limitDistance = 2000;
                remainDays = 3;
                levelText = Component.m_237115_("hud.relief_station.fracture.moderate");
            }
            case 2 -> {
                limitDistance = 1000;
                remainDays = -1;
                levelText = Component.m_237115_("hud.relief_station.fracture.severe");
            }
            default -> {
                limitDistance = 0;
                remainDays = -1;
                levelText = Component.m_237115_("hud.relief_station.fracture.critical");
            }
        }

        CompoundTag root = mc.f_91074_.getPersistentData();
        CompoundTag modData = root.m_128469_("relief_station");
        // Both keys must exist directly under relief_station in the persistent data, or the panel
        // is skipped.
        if (!modData.m_128441_("effect_movement_distance") || !modData.m_128441_("limit_days")) return;

        double movedDistance = modData.m_128459_("effect_movement_distance");
        // Clamped at 0, so a 5000 limit with 5300 moved shows 0; a zero limit shows the unlimited
        // text below instead.
        double remainDistance = limitDistance <= 0 ? 0 : Math.max(0, limitDistance - movedDistance);
        long currentDay = WorldDayData.CURRENT_WORLD_DAY;
        long displayRemainDays;
        if (remainDays < 0) {
            displayRemainDays = -1;
        } else {
            long deadlineDay = modData.m_128454_("limit_days");
            // Days left are the stored deadline minus the synced day, never negative: deadline 12
            // on day 9 shows 3.
            displayRemainDays = Math.max(0, deadlineDay - currentDay);
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        Component line1 = Component.m_237110_("hud.relief_station.fracture.status", levelText.m_6881_().m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.RED);
        Component line2 = limitDistance > 0
                ? Component.m_237110_("hud.relief_station.fracture.remaining_distance", Component.m_237113_(String.format("%.0f", remainDistance)).m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.GRAY)
                : Component.m_237110_("hud.relief_station.fracture.remaining_distance_unlimited", Component.m_237115_("hud.relief_station.fracture.unlimited").m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.GRAY);
        Component line3 = displayRemainDays >= 0
                ? Component.m_237110_("hud.relief_station.fracture.aggravation_days", Component.m_237113_(String.valueOf(displayRemainDays)).m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.GRAY)
                : Component.m_237110_("hud.relief_station.fracture.recovery_days_unlimited", Component.m_237115_("hud.relief_station.fracture.unlimited").m_130940_(ChatFormatting.WHITE))
                .m_130940_(ChatFormatting.GRAY);
        // The widest of the three lines sets x, so all lines share one left edge, starting at y 20
        // just under the day text at y 10.
        int textWidth = Math.max(mc.f_91062_.m_92852_(line1), Math.max(mc.f_91062_.m_92852_(line2), mc.f_91062_.m_92852_(line3)));

        int x = screenWidth - textWidth - 10;
        int y = 20;
        int lineHeight = 10;
        guiGraphics.m_280614_(mc.f_91062_, line1, x, y, 0xFFFFFF, true);
        guiGraphics.m_280614_(mc.f_91062_, line2, x, y + lineHeight, 0xFFFFFF, true);
        guiGraphics.m_280614_(mc.f_91062_, line3, x, y + lineHeight * 2, 0xFFFFFF, true);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        SpriteManFullBodyMusicSound.tickClientSounds();


        Minecraft mc = Minecraft.m_91087_();
        // The loop runs while m_90859_ reports true. It flips the flag only when f_91080_ is null
        // and the player has FRACTURE, so two true results in one tick leave the flag unchanged.
        while (ModKeyBindings.TOGGLE_FRACTURE_HUD_KEY.m_90859_()) {
            if (mc.f_91080_ == null && mc.f_91074_ != null && mc.f_91074_.m_21023_(ModeffectRegister.FRACTURE.get())) {
                fractureHudVisible = !fractureHudVisible;
            }
        }

        // RESERVE_KEY is checked once per tick, and when it reports false nothing below runs.
        if (!ModKeyBindings.RESERVE_KEY.m_90859_()) return;
        if (mc.f_91074_ == null || mc.f_91077_ == null) return;

        if (mc.f_91077_.m_6662_() == HitResult.Type.ENTITY) {
            Entity target = ((EntityHitResult) mc.f_91077_).m_82443_();
            if (target instanceof WanderingVillager villager) {

                int money = villager.getMoney();
                // Wandering villagers holding 1000 or more are refused with a red message and no
                // packet is sent, while 999 still sends.
                if (money >= 1000) {

                    mc.f_91074_.m_5661_(
                            Component.m_237110_(
                                            "message.relief_station.reserve.wandering_villager_funds_too_high",
                                            1000)
                                    .m_130940_(ChatFormatting.RED),
                            true
                    );

                    return;
                }

                NetworkHandler.CHANNEL.sendToServer(new ReserveVillagerC2SPacket(target.m_19879_()));
            } else if (target instanceof Villager) {
                // Reached only when the target is not a WanderingVillager; it sends
                // ReserveRequestPacket and plays a quiet sound at volume 0.3.
                NetworkHandler.CHANNEL.sendToServer(new ReserveRequestPacket(target.m_19879_()));
                mc.f_91074_.m_5496_(SoundEvents.f_12503_, 0.3f, 1.0f);
            } else {
                // Any other entity gets a red message, while a block or empty hit does nothing.
                mc.f_91074_.m_5661_(
                        Component.m_237115_("message.relief_station.reserve.target_villager")
                                .m_130940_(ChatFormatting.RED),
                        true
                );
            }
        }
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each WanderingVillager is drawn by a GeckoLib GeoEntityRenderer with
        // WanderingVillagerModel.
        event.registerEntityRenderer(ModEntities.WANDERING_VILLAGER.get(),
                context -> new GeoEntityRenderer<>(context, new WanderingVillagerModel()));
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        HitResult hit = mc.f_91077_;
        if (hit instanceof EntityHitResult ehr) {
            Entity e = ehr.m_82443_();
            if (e instanceof WanderingVillager villager) {
                double dist = mc.f_91074_.m_20270_(villager);
                if (dist > 8.0) return; // 超出范围不显示

                int money = villager.getMoney();
                // The label sits 10 pixels right of and below the centre, so a 320x240 window
                // draws it at (170, 130).
                int x = event.getWindow().m_85445_() / 2 + 10;
                int y = event.getWindow().m_85446_() / 2 + 10;
                event.getGuiGraphics().m_280614_(
                        mc.f_91062_,
                        Component.m_237110_("hud.relief_station.wandering_villager_money",
                                money),
                        x, y, 0xFFFFFF, true
                );
            }
        }
    }
}
