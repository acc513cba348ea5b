/*
 * Plays the client side of the execution sequence. A network handler passes each server state code
 * to applyState. Every other handler reads the static state and stateTicks each tick or frame.
 * onClientTick counts stateTicks, keeps the looping music alive for codes 2 to 5, and returns FADE
 * to RESET after FADE_TICKS. The fog, fog colour, overlay and movement handlers pick their output
 * from the code alone. If the player or level is missing, the local state is reset.
 */
package com.example.reliefstation.execution;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.ReliefStation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.Input;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 处决演出的客户端表现：根据服务端同步的状态码切换雾效、雾色、屏幕遮罩与背景音乐，
 * 并在冻结 / 跳脸 / 黑屏阶段屏蔽移动输入。
 */
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ExecutionClientEvents {

    /**
     * The numeric order matters: isChaseMusicActive, onRenderGui and onMovementInput select groups
     * of states with < and > comparisons. Putting a new code between these values would change
     * those groups.
     */
    public static final int STATE_RESET = 0;     // 无演出（黑幕渐隐结束后也回到这里）
    public static final int STATE_WARNING = 1;   // 🚩 预警：远雾
    public static final int STATE_CHASE = 2;     // 🏃 追击：短雾
    public static final int STATE_FROZEN = 3;    // 🥶 冻结：近距离，红色遮罩
    public static final int STATE_JUMPSCARE = 4; // 😈 跳脸
    public static final int STATE_BLACK = 5;     // ⬛ 黑屏
    public static final int STATE_FADE = 6;      // ✨ 进入混沌世界后的黑幕渐隐

    /**
     * This sets both when the fade ends in onClientTick and the divisor for the overlay alpha in
     * onRenderGui.
     */
    private static final int FADE_TICKS = 40;
    /**
     * Used only when the server sends a null or empty sound id.
     */
    private static final String DEFAULT_JUMPSCARE_SOUND = "relief_station:execution.jumpscare";

    /**
     * Written only by applyState and onClientTick, and read by every render and input handler, so
     * one value covers the whole client.
     */
    private static int state = STATE_RESET;
    private static int stateTicks;

    // 追击背景音循环实例（离开追击相关状态时停止）
    private static ExecutionMusicSound bgMusic;

    /** 供网络包调用：应用服务端同步的演出状态。 */
    public static void applyState(int newState, String jumpscareSound) {
        ReliefStation.LOGGER.info("[Execution] 客户端收到状态同步: state={}, sound={}", newState, jumpscareSound);
        state = newState;
        // Every packet restarts the count, even a repeat of the current state. This restarts both
        // the fade and the 40-tick music suppression cycle.
        stateTicks = 0;

        Minecraft mc = Minecraft.m_91087_();
        if (newState == STATE_WARNING) {
            // 预警：停掉原版背景音乐
            mc.m_91397_().m_120186_();
        } else if (newState == STATE_JUMPSCARE) {
            // The sound plays once per JUMPSCARE packet. onClientTick does not replay it.
            playJumpscare(jumpscareSound);
        } else if (newState == STATE_FADE) {
            // 进入混沌世界：播放提示音
            if (mc.f_91074_ != null) {
                // The player can be absent when the packet arrives. In that case no sound plays,
                // but the state still changes.
                mc.f_91074_.m_5496_(ModSounds.START.get(), 1.0F, 1.0F);
            }
        } else if (newState == STATE_RESET) {
            // 复位：停背景音
            stopBgMusic();
        }
    }

    /** 是否处于「该循环背景音」的状态（追击 / 冻结 / 跳脸 / 黑屏）。 */
    static boolean isChaseMusicActive() {
        // Covers codes 2 to 5 inclusive. WARNING (1) and FADE (6) fall outside, so the loop stops
        // as soon as the fade begins.
        return state >= STATE_CHASE && state <= STATE_BLACK;
    }

    /** 是否有演出在进行。 */
    public static boolean isActive() {
        return state != STATE_RESET;
    }

    private static void playJumpscare(String soundId) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }
        // An unknown id that is well formed does not fail. It falls through to the registry check
        // below and plays the mod's jumpscare sound instead.
        ResourceLocation id = new ResourceLocation(soundId != null && !soundId.isEmpty()
                ? soundId : DEFAULT_JUMPSCARE_SOUND);
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.containsKey(id)
                ? ForgeRegistries.SOUND_EVENTS.getValue(id)
                : ModSounds.EXECUTION_JUMPSCARE.get();
        mc.f_91074_.m_5496_(sound, 1.0F, 1.0F);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handling only the END phase counts each client tick once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Without this reset, fog, overlays and input blocking would remain after the player or
        // level goes away, because nothing else clears the static state.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            // 没有玩家或世界时立即结束本地演出
            if (state != STATE_RESET) {
                state = STATE_RESET;
                stopBgMusic();
            }
            return;
        }
        // While reset, stateTicks is not advanced, so it stays at 0 until the next applyState.
        if (state == STATE_RESET) {
            return;
        }
        stateTicks++;

        // 演出期间每 2 秒压一次原版背景音乐
        if (stateTicks % 40 == 0) {
            // stateTicks is 1 on the first counted tick after a packet, so this runs at 40, 80,
            // 120 and so on.
            mc.m_91397_().m_120186_();
        }

        // 追击背景音：不在播放时重新开始
        if (isChaseMusicActive()) {
            // A new instance is queued when there is none, or when the sound manager no longer
            // reports the old one. The music therefore resumes if something else stopped it.
            if (bgMusic == null || !mc.m_91106_().m_120403_(bgMusic)) {
                bgMusic = new ExecutionMusicSound();
                mc.m_91106_().m_120367_(bgMusic);
            }
        } else {
            // Runs on every tick in WARNING and FADE, but does nothing once bgMusic is null.
            stopBgMusic();
        }

        // 渐隐放完即收尾，雾效不再接管
        if (state == STATE_FADE && stateTicks >= FADE_TICKS) {
            // stateTicks counts 1 to 40 in FADE, and the reset happens on tick 40. The overlay
            // alpha there is already 0.
            state = STATE_RESET;
            stateTicks = 0;
        }
    }

    private static void stopBgMusic() {
        if (bgMusic != null) {
            bgMusic.halt();
            bgMusic = null;
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (state == STATE_RESET) {
            return;
        }

        switch (state) {
            case STATE_WARNING -> {
                // 远雾：视野收窄到 40 格
                event.setNearPlaneDistance(20.0F);
                event.setFarPlaneDistance(40.0F);
            }
            case STATE_CHASE -> {
                // 短雾：把视野压到 24 格
                event.setNearPlaneDistance(4.0F);
                event.setFarPlaneDistance(24.0F);
            }
            case STATE_JUMPSCARE -> {
                // 跳脸：几乎只剩贴脸的距离
                event.setNearPlaneDistance(0.0F);
                event.setFarPlaneDistance(8.0F);
            }
            // Covers FROZEN, BLACK and FADE.
            default -> {
                // 其余状态：雾几乎完全不透明，颜色由 FogColor 钩子接管
                event.setNearPlaneDistance(0.5F);
                event.setFarPlaneDistance(2.0F);
            }
        }
        // Forge applies the changed near and far distances only when RenderFog is cancelled.
        // Without this line the fog stays at its normal range.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        if (state == STATE_RESET) {
            return;
        }

        switch (state) {
            case STATE_WARNING -> {
                // 冷灰白雾
                event.setRed(0.85F);
                event.setGreen(0.88F);
                event.setBlue(0.92F);
            }
            case STATE_CHASE, STATE_FROZEN, STATE_JUMPSCARE -> {
                // 暗红雾
                event.setRed(0.30F);
                event.setGreen(0.02F);
                event.setBlue(0.02F);
            }
            // BLACK and FADE get black fog, which matches the black overlay drawn in onRenderGui.
            default -> {
                event.setRed(0.0F);
                event.setGreen(0.0F);
                event.setBlue(0.0F);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // 冻结及之后的阶段在 GUI 上叠整屏遮罩
        if (state < STATE_FROZEN) {
            // RESET, WARNING and CHASE draw no overlay.
            return;
        }
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        if (state == STATE_FROZEN) {
            // 冻结：半透明红色遮罩
            guiGraphics.m_280509_(0, 0, width, height, 0xB4AA0000);
            return;
        }
        if (state == STATE_JUMPSCARE) {
            // 跳脸：较淡的红色遮罩
            guiGraphics.m_280509_(0, 0, width, height, 0x66AA0000);
            return;
        }
        if (state == STATE_BLACK) {
            // 整屏不透明黑
            guiGraphics.m_280509_(0, 0, width, height, 0xFF000000);
            return;
        }
        if (state == STATE_FADE) {
            // 黑幕不透明度随 stateTicks 线性降到 0
            int alpha = (int) (255.0F * (FADE_TICKS - stateTicks) / FADE_TICKS);
            if (alpha > 0) {
                guiGraphics.m_280509_(0, 0, width, height, (Math.min(alpha, 255) << 24));
            }
        }
    }

    /** 冻结 / 跳脸 / 黑屏阶段屏蔽移动输入：前后、左右、跳跃、潜行全部清零，视角不受影响 */
    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // Only codes 3 to 5 block input. The player can move again during FADE.
        if (state < STATE_FROZEN || state > STATE_BLACK) {
            return;
        }
        Input input = event.getInput();
        input.f_108567_ = 0.0F; // forwardImpulse
        input.f_108566_ = 0.0F; // leftImpulse
        input.f_108572_ = false; // jumping
        input.f_108573_ = false; // shiftKeyDown
    }
}
