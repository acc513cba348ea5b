/*
 * Drives the server side of the execution sequence from each player's money. onPlayerTick reads a
 * "relief_station" compound from the player's persistent data. It routes to the cutscene, to a
 * reset inside the chaos dimension, or to a stage check every 10 ticks followed by the warning or
 * chase behaviour. It then writes the compound back. One static Herobrine reference, its target
 * UUID, teleportTimer and exitTicks are shared by all players. Spawning is gated by
 * canUseHerobrine, and onServerTick runs the exit countdown and removes an orphaned entity. The
 * cutscene runs in order: startCutscene sets the counter to 0, tickCutscene advances it each
 * player tick, and finishCutscene marks it -1 and starts a grace period. sendState skips repeated
 * packets using LAST_SENT_KEY.
 */
package com.example.reliefstation.execution;

import com.example.reliefstation.Config;
import com.example.reliefstation.ModEvent.ModForgeEvents;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.dimension.ModDimensions;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.Herobrine;
import com.example.reliefstation.money.MoneyNbtUtil;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 处决演出引擎：按玩家资金推进三段式演出（预警→追击→处决）。
 * <p>
 * 纯服务端实现。资金低于预警线时 Herobrine 在远处出现；低于最低线时开始追击，
 * 追上或超时后进入过场，最后把玩家传送到混沌世界。演出状态同步给客户端。
 */
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ExecutionManager {

    // 演出状态码（与客户端 ExecutionClientEvents 对应）
    private static final int STATE_RESET = ExecutionClientEvents.STATE_RESET;
    /**
     * These mirror the client codes, so every value sent by sendState matches a case in
     * ExecutionClientEvents.
     */
    private static final int STATE_WARNING = ExecutionClientEvents.STATE_WARNING;
    private static final int STATE_CHASE = ExecutionClientEvents.STATE_CHASE;
    private static final int STATE_FROZEN = ExecutionClientEvents.STATE_FROZEN;
    private static final int STATE_JUMPSCARE = ExecutionClientEvents.STATE_JUMPSCARE;
    private static final int STATE_BLACK = ExecutionClientEvents.STATE_BLACK;
    private static final int STATE_FADE = ExecutionClientEvents.STATE_FADE;

    // 玩家持久化 NBT 键
    private static final String STAGE_KEY = "exec_stage";
    /**
     * The time keys hold values of the level clock read into now. Each key lives in the
     * "relief_station" compound, not at the top level of the persistent data.
     */
    private static final String GRACE_UNTIL_KEY = "exec_grace_until";
    private static final String LOW_SINCE_KEY = "exec_low_since";
    private static final String WARN_NEXT_KEY = "exec_warn_next";
    private static final String CUTSCENE_KEY = "exec_cutscene";
    private static final String LAST_SENT_KEY = "exec_last_sent";

    /**
     * Stages are what the server persists. FROZEN, JUMPSCARE, BLACK and FADE are display states
     * only and are never stored as a stage.
     */
    private static final int STAGE_NONE = 0;
    private static final int STAGE_WARNING = 1;
    private static final int STAGE_CHASE = 2;

    /**
     * The chase check against ModForgeEvents.limit_less_money runs first. Money below both lines
     * therefore counts as chase, and warning covers only money between that limit and 1500.
     */
    private static final int WARNING_MONEY = 1500;             // 预警资金线
    private static final long GRACE_TICKS = 200L;              // 阶段结束/过场后的宽限期（10 秒）
    private static final long MAX_CHASE_TICKS = 1200L;         // 追击强制时限 60 秒 → 处决
    private static final long WARNING_RESPAWN_TICKS = 160L;    // 预警被注视/靠近后的重刷冷却（8 秒）

    private static final double FREEZE_DISTANCE = 20.0;        // 冻结距离
    private static final double EXECUTE_DISTANCE = 5.0;        // 处决跳脸距离
    private static final double WARNING_VANISH_DISTANCE = 6.0; // 预警：靠近到此距离即消失
    /**
     * Between 6 and 30 blocks away, a warning Herobrine stays until the player looks at it.
     */
    private static final double WARNING_RESPAWN_DISTANCE = 30.0; // 预警：离玩家超过此距离即移除并可立即重刷
    /**
     * Example with the player standing still and a spawn 25 blocks away: a jump every 20 ticks
     * moves it to 19 (the client switches to FROZEN), then 13, 7 and 1. On the next tick the
     * distance is 5 or less and the cutscene starts.
     */
    private static final double TELEPORT_STEP = 6.0;           // 追击瞬移步长（格）
    private static final int TELEPORT_INTERVAL = 20;           // 瞬移节奏（1 秒）

    /**
     * Both values are compared with the cutscene counter, which starts at 0 and rises by one per
     * player tick.
     */
    private static final int CUTSCENE_SMASH_TICK = 20;         // 1 秒：黑屏并把玩家下沉
    private static final int CUTSCENE_FINISH_TICK = 60;        // 3 秒：传送进混沌世界

    private static final int EXIT_ANIMATION_TICKS = 25;        // 退场动画时长

    private static final Random RANDOM = new Random();

    // 当前唯一的 Herobrine 及其目标玩家
    private static Herobrine herobrine;
    /**
     * Player UUID the current Herobrine belongs to, or null. It is cleared together with the
     * entity reference in clearHerobrine.
     */
    private static UUID herobrineTarget;
    private static int teleportTimer;
    /**
     * -1 means no exit animation is running. A value of 0 or more is a countdown of server ticks,
     * during which no new Herobrine may spawn.
     */
    private static int exitTicks = -1;

    // ===== 玩家 tick：过场推进、阶段评估与预警/追击表演 =====
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase for server-side players is handled, so the client copy of the player
        // is ignored.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        CompoundTag modData = player.getPersistentData().m_128469_("relief_station");
        long now = player.m_9236_().m_46467_();

        // === 过场阶段 ===
        if (modData.m_128441_(CUTSCENE_KEY) && modData.m_128451_(CUTSCENE_KEY) >= 0) {
            tickCutscene(player, modData, now);
            // Every branch that changes modData stores it back under the same key before
            // returning.
            player.getPersistentData().m_128365_("relief_station", modData);
            return;
        }

        // === 混沌世界内不演出：残留阶段直接复位 ===
        if (player.m_9236_().m_46472_() == ModDimensions.CHAOS_LEVEL) {
            // Inside the chaos dimension the stage is cleared without starting a grace period, and
            // the Herobrine is removed without an exit animation.
            if (modData.m_128451_(STAGE_KEY) != STAGE_NONE) {
                modData.m_128405_(STAGE_KEY, STAGE_NONE);
                modData.m_128473_(LOW_SINCE_KEY);
                modData.m_128473_(WARN_NEXT_KEY);
                // LAST_SENT_KEY is set before the packet is sent directly, so a later sendState
                // with RESET is skipped as a duplicate.
                modData.m_128405_(LAST_SENT_KEY, STATE_RESET);
                NetworkHandler.sendExecutionState(player, STATE_RESET, "");
                if (isOurHerobrine(player)) {
                    discardHerobrine();
                }
                player.getPersistentData().m_128365_("relief_station", modData);
            }
            return;
        }

        // 每 10 tick 评估一次阶段
        int stage = modData.m_128451_(STAGE_KEY);
        // Between checks, the stored stage read above still drives tickWarning or tickChase on
        // every tick.
        if (player.f_19797_ % 10 == 0) {
            stage = evaluateStage(player, modData, now, stage);
        }

        if (stage == STAGE_WARNING) {
            tickWarning(player, modData, now);
        } else if (stage == STAGE_CHASE) {
            tickChase(player, modData, now);
        }

        player.getPersistentData().m_128365_("relief_station", modData);
    }

    // ===== 服务器 tick：退场动画计时 / 目标失效时移除 =====
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || herobrine == null) {
            return;
        }

        // 已被移除：清空引用
        if (herobrine.m_213877_()) {
            clearHerobrine();
            return;
        }

        // endStage sets 25. While the countdown runs, the target checks below are skipped, so the
        // exit plays even if the target leaves.
        if (exitTicks >= 0) {
            exitTicks--;
            if (exitTicks <= 0) {
                herobrine.m_146870_();
                clearHerobrine();
            }
            return;
        }

        MinecraftServer server = herobrine.m_20194_();
        ServerPlayer target = server == null ? null : server.m_6846_().m_11259_(herobrineTarget);
        // The Herobrine is removed if its target is offline, not alive, or in a different level.
        if (target == null || !target.m_6084_() || herobrine.m_9236_() != target.m_9236_()) {
            discardHerobrine();
        }
    }

    // 目标玩家下线时移除其 Herobrine
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (herobrineTarget != null && herobrineTarget.equals(event.getEntity().m_20148_())) {
            discardHerobrine();
        }
    }

    // 客户端可能残留演出：登录时强制发复位包
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // LAST_SENT_KEY is reset right after the packet, so the next sendState for any state
            // other than RESET goes through.
            NetworkHandler.sendExecutionState(player, STATE_RESET, "");
            // 复位后客户端需重新收到当前阶段：预警只在进入时发送，追击在下次逼近时重发
            CompoundTag modData = player.getPersistentData().m_128469_("relief_station");
            modData.m_128405_(LAST_SENT_KEY, STATE_RESET);
            // Only warning is resent here. tickChase calls sendState on every tick while the
            // Herobrine is near, so chase resends itself.
            if (modData.m_128451_(STAGE_KEY) == STAGE_WARNING) sendState(player, modData, STATE_WARNING);
            player.getPersistentData().m_128365_("relief_station", modData);
        }
    }

    // ===== 阶段评估：按当前资金升/降阶段 =====
    private static int evaluateStage(ServerPlayer player, CompoundTag modData, long now, int stage) {
        // 宽限期内：不演，残留阶段直接收场
        if (now < modData.m_128454_(GRACE_UNTIL_KEY)) {
            if (stage != STAGE_NONE) {
                // endStage also stores a new grace end of now + 200, so ending a leftover stage
                // here pushes the grace period further out.
                endStage(player, modData, stage, false);
            }
            return STAGE_NONE;
        }

        int money = MoneyNbtUtil.getMoney(player);
        if (money < ModForgeEvents.limit_less_money) {
            if (stage != STAGE_CHASE) {
                // 从预警升级追击：先移除预警时的 Herobrine
                if (stage == STAGE_WARNING && isOurHerobrine(player)) {
                    discardHerobrine();
                }
                modData.m_128405_(STAGE_KEY, STAGE_CHASE);
                // The chase timer is set only on entering chase. Staying in chase does not restart
                // it, and tickChase compares against this value.
                modData.m_128356_(LOW_SINCE_KEY, now);
                sendState(player, modData, STATE_CHASE);
            }
            return STAGE_CHASE;
        }
        if (money < WARNING_MONEY) {
            if (stage == STAGE_CHASE) {
                // Dropping from chase into the warning band ends the chase with the exit
                // animation. Warning can then start only after the grace period that endStage
                // begins.
                endStage(player, modData, STAGE_CHASE, true);
                return STAGE_NONE;
            }
            if (stage == STAGE_NONE) {
                modData.m_128405_(STAGE_KEY, STAGE_WARNING);
                // The first warning spawn is allowed 20 ticks after the warning starts.
                modData.m_128356_(WARN_NEXT_KEY, now + 20L);
                sendState(player, modData, STATE_WARNING);
                // 进入预警时若未下雨则开始下雨
                ServerLevel level = player.m_284548_();
                if (!level.m_46471_()) {
                    level.m_8606_(0, 6000 + RANDOM.nextInt(6000), true, false);
                }
            }
            return STAGE_WARNING;
        }

        // 资金充足：结束当前阶段
        if (stage != STAGE_NONE) {
            // The exit animation plays only when leaving chase. A warning Herobrine is removed at
            // once.
            endStage(player, modData, stage, stage == STAGE_CHASE);
            return STAGE_NONE;
        }
        return STAGE_NONE;
    }

    /**
     * Resets the stage, clears the chase and warning timers, starts the 200-tick grace period and
     * sends RESET. The Herobrine is touched only if it belongs to this player.
     */
    private static void endStage(ServerPlayer player, CompoundTag modData, int stage, boolean exitAnimation) {
        modData.m_128405_(STAGE_KEY, STAGE_NONE);
        modData.m_128473_(LOW_SINCE_KEY);
        modData.m_128473_(WARN_NEXT_KEY);
        modData.m_128356_(GRACE_UNTIL_KEY, player.m_9236_().m_46467_() + GRACE_TICKS);
        sendState(player, modData, STATE_RESET);

        if (isOurHerobrine(player)) {
            if (exitAnimation) {
                herobrine.playExit();
                // While exitTicks is 0 or more, canUseHerobrine returns false and tickChase skips
                // its behaviour. onServerTick removes the entity when the countdown ends.
                exitTicks = EXIT_ANIMATION_TICKS;
            } else {
                discardHerobrine();
            }
        }
    }

    // ===== 预警表演：远处注视玩家，被看到或靠近即消失 =====
    private static void tickWarning(ServerPlayer player, CompoundTag modData, long now) {
        if (isOurHerobrine(player)) {
            double dist = herobrine.m_20270_(player);
            // The range check comes before the vanish check. Setting the next spawn time to now
            // lets the next tick spawn a new one near the player.
            if (dist > WARNING_RESPAWN_DISTANCE) {
                // 离得太远：移除，允许立即重刷
                discardHerobrine();
                modData.m_128356_(WARN_NEXT_KEY, now);
                return;
            }

            // 始终面朝玩家
            float gazeYaw = faceYaw(herobrine.m_20182_(), player.m_20182_());
            herobrine.m_146922_(gazeYaw);
            herobrine.m_5616_(gazeYaw);
            herobrine.m_5618_(gazeYaw);

            // 靠近或被注视：消失并进入冷却
            if (dist <= WARNING_VANISH_DISTANCE || isLookingAt(player, herobrine)) {
                discardHerobrine();
                modData.m_128356_(WARN_NEXT_KEY, now + WARNING_RESPAWN_TICKS);
            }
            return;
        }

        // 冷却到点才允许刷出
        if (now >= modData.m_128454_(WARN_NEXT_KEY) && canUseHerobrine()) {
            spawnHerobrine(player, false);
        }
    }

    // 玩家视线是否对准实体眼睛位置且视线无遮挡
    private static boolean isLookingAt(ServerPlayer player, Herobrine entity) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 to = entity.m_146892_().m_82546_(player.m_146892_());
        double distance = to.m_82553_();
        // Guards the division below. Eyes at almost the same point count as looking.
        if (distance < 1.0E-4) {
            return true;
        }
        // A dot product above 0.985 means the look direction is within about 10 degrees of the
        // eye-to-eye direction.
        return look.m_82526_(to.m_82490_(1.0 / distance)) > 0.985 && player.m_142582_(entity);
    }

    // ===== 追击表演：定时瞬移逼近，近距离冻结，5 格内处决 =====
    private static void tickChase(ServerPlayer player, CompoundTag modData, long now) {
        // The 1200-tick limit counts from LOW_SINCE_KEY. It triggers the cutscene even if no
        // Herobrine has spawned yet.
        if (now - modData.m_128454_(LOW_SINCE_KEY) >= MAX_CHASE_TICKS) {
            startCutscene(player, modData);
            return;
        }

        // 还没有属于该玩家的 Herobrine：可用时刷一只
        if (!isOurHerobrine(player)) {
            if (canUseHerobrine()) {
                spawnHerobrine(player, true);
            }
            return;
        }
        // During the exit animation, or when the levels differ, no state is sent and the Herobrine
        // does not teleport.
        if (exitTicks >= 0 || herobrine.m_9236_() != player.m_9236_()) {
            return;
        }

        double distance = herobrine.m_20270_(player);
        if (distance <= EXECUTE_DISTANCE) {
            startCutscene(player, modData);
            return;
        }

        // Called every tick, but sendState drops repeats. Example: 19 blocks sends FROZEN once,
        // then nothing until the distance passes 20 again.
        sendState(player, modData, distance <= FREEZE_DISTANCE ? STATE_FROZEN : STATE_CHASE);

        // The counter is shared because only one Herobrine exists. spawnHerobrine and
        // clearHerobrine reset it to 0.
        teleportTimer++;
        if (teleportTimer >= TELEPORT_INTERVAL) {
            teleportTimer = 0;
            chaseTeleport(herobrine, player);
        }
    }

    // 水平方向朝玩家瞬移一步（最多 TELEPORT_STEP 格），落到该处地表
    private static void chaseTeleport(Herobrine entity, ServerPlayer player) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        Vec3 offset = player.m_20182_().m_82546_(entity.m_20182_());
        Vec3 flat = new Vec3(offset.f_82479_, 0.0, offset.f_82481_);
        double horizontal = flat.m_82553_();
        // The step is capped at the remaining distance. Example: 4 blocks away moves exactly 4.
        // Below 1e-4 the offset stays almost zero, so the entity stays in place.
        if (horizontal > 1.0E-4) {
            flat = flat.m_82541_().m_82490_(Math.min(TELEPORT_STEP, horizontal));
        }

        Vec3 dest = entity.m_20182_().m_82549_(flat);
        // The new height comes from the heightmap at the destination column, not from the player's
        // Y, so the entity lands on the terrain surface.
        BlockPos ground = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274446_(dest));
        entity.playTeleport();
        entity.m_6021_(ground.m_123341_() + 0.5, ground.m_123342_(), ground.m_123343_() + 0.5);
        entity.m_146922_(faceYaw(entity.m_20182_(), player.m_20182_()));
        entity.m_5616_(entity.m_146908_());
    }

    // ===== 开始处决过场 =====
    private static void startCutscene(ServerPlayer player, CompoundTag modData) {
        // 没有属于该玩家的 Herobrine 时就地刷一只
        if (!isOurHerobrine(player)) {
            // A Herobrine owned by another player is removed, so this player's cutscene takes the
            // shared slot.
            if (herobrine != null) {
                discardHerobrine();
            }
            spawnHerobrine(player, true);
        }

        // From the next player tick on, onPlayerTick routes to tickCutscene before anything else.
        modData.m_128405_(CUTSCENE_KEY, 0);

        // 把 Herobrine 贴到玩家面前并面朝玩家
        if (herobrine != null && herobrine.m_9236_() == player.m_9236_()) {
            Vec3 look = player.m_20154_();
            Vec3 flat = new Vec3(look.f_82479_, 0.0, look.f_82481_);
            // If the player looks straight up or down, the horizontal part is almost zero, so +X
            // is used to avoid normalising a zero vector.
            if (flat.m_82556_() < 1.0E-4) {
                flat = new Vec3(1.0, 0.0, 0.0);
            }
            // The Herobrine is placed 0.7 blocks ahead at the player's feet height. Yaw + 180
            // turns it to face the player.
            Vec3 pos = player.m_20182_().m_82549_(flat.m_82541_().m_82490_(0.7));
            herobrine.m_6021_(pos.f_82479_, player.m_20186_(), pos.f_82481_);
            float yaw = player.m_146908_() + 180.0F;
            herobrine.m_146922_(yaw);
            herobrine.m_5616_(yaw);
        }

        // 跳脸画面 + 配置的惊吓音效
        sendState(player, modData, STATE_JUMPSCARE, Config.getExecutionJumpscareSound());
    }

    // 过场：第 1 秒黑屏并把玩家下沉，第 3 秒传送到混沌世界出生点并收尾
    private static void tickCutscene(ServerPlayer player, CompoundTag modData, long now) {
        int t = modData.m_128451_(CUTSCENE_KEY);
        // Because this runs every cutscene tick, the player cannot drift or fall away between the
        // smash and finish steps.
        player.m_20256_(Vec3.f_82478_); // 锁死：每 tick 清零速度

        if (t == CUTSCENE_SMASH_TICK) {
            sendState(player, modData, STATE_BLACK);
            ServerLevel level = player.m_284548_();
            // Example: with a level minimum of -64 and the player at y 10, max(-63, -30) gives
            // -30. At y -50 it gives -63.
            double y = Math.max(level.m_141937_() + 1.0, player.m_20186_() - 40.0);
            player.m_8999_(level, player.m_20185_(), y, player.m_20189_(),
                    player.m_146908_(), player.m_146909_());
        }

        // The counter runs 0 to 59 with increments, so the finish happens on the 61st cutscene
        // tick. BLACK was sent at 20.
        if (t >= CUTSCENE_FINISH_TICK) {
            ServerLevel chaosLevel = player.f_8924_.m_129880_(ModDimensions.CHAOS_LEVEL);
            // If the chaos level is missing, the cutscene still finishes and the player stays
            // where they were sunk.
            if (chaosLevel != null) {
                BlockPos spawn = ModDimensions.getChaosSpawn(chaosLevel);
                player.m_8999_(chaosLevel, spawn.m_123341_() + 0.5, spawn.m_123342_(),
                        spawn.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
            }
            finishCutscene(player, modData, now);
            return;
        }

        modData.m_128405_(CUTSCENE_KEY, t + 1);
    }

    private static void finishCutscene(ServerPlayer player, CompoundTag modData, long now) {
        // Stored as -1 rather than removed. The check in onPlayerTick needs 0 or more, so this
        // ends the cutscene.
        modData.m_128405_(CUTSCENE_KEY, -1);
        modData.m_128405_(STAGE_KEY, STAGE_NONE);
        modData.m_128473_(LOW_SINCE_KEY);
        modData.m_128473_(WARN_NEXT_KEY);
        modData.m_128356_(GRACE_UNTIL_KEY, now + GRACE_TICKS);

        // 直接移除 Herobrine，客户端进入黑幕渐隐
        discardHerobrine();
        sendState(player, modData, STATE_FADE);
    }

    // ===== Herobrine 生成：追击时四周随机方位 / 预警时玩家前方 =====
    private static void spawnHerobrine(ServerPlayer player, boolean chase) {
        ServerLevel level = player.m_284548_();
        // No spawn happens if the entity cannot be created, and the shared fields keep their old
        // values.
        Herobrine entity = ModEntities.HEROBRINE.get().m_20615_(level);
        if (entity == null) {
            return;
        }

        double x;
        double z;
        if (chase) {
            // 追击：玩家周围 25 格处的随机方位
            double distance = 25.0;
            double angle = RANDOM.nextDouble() * (Math.PI * 2.0);
            x = player.m_20185_() + Math.cos(angle) * distance;
            z = player.m_20189_() + Math.sin(angle) * distance;
        } else {
            // 预警：玩家朝向左右 35 度内、24-28 格远处
            double distance = 24.0 + RANDOM.nextDouble() * 4.0;
            double yawRad = Math.toRadians(player.m_146908_() + (RANDOM.nextDouble() * 70.0 - 35.0));
            // With Minecraft's yaw convention, yaw 0 faces +Z. Example: yaw 0 with zero spread
            // gives the same x and z + distance, straight ahead.
            x = player.m_20185_() - Math.sin(yawRad) * distance;
            z = player.m_20189_() + Math.cos(yawRad) * distance;
        }

        BlockPos ground = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(x, player.m_20186_(), z));
        float yaw = faceYaw(new Vec3(x, player.m_20186_(), z), player.m_20182_());
        entity.m_7678_(ground.m_123341_() + 0.5, ground.m_123342_(), ground.m_123343_() + 0.5, yaw, 0.0F);
        entity.m_5616_(yaw);
        entity.m_5618_(yaw);
        level.m_7967_(entity);

        // Overwrites the shared reference without removing any previous entity. Callers clear or
        // check it first.
        herobrine = entity;
        herobrineTarget = player.m_20148_();
        teleportTimer = 0;
        exitTicks = -1;
    }

    private static float faceYaw(Vec3 from, Vec3 to) {
        // Example: a target straight along +Z gives an angle of 90 degrees, and subtracting 90
        // yields yaw 0, which faces +Z.
        return (float) (Mth.m_14136_(to.f_82481_ - from.f_82481_, to.f_82479_ - from.f_82479_) * 180.0 / Math.PI) - 90.0F;
    }

    private static boolean isOurHerobrine(ServerPlayer player) {
        // Requires a live reference, an entity that has not been removed, and a target UUID
        // matching this player.
        return herobrine != null && !herobrine.m_213877_() && player.m_20148_().equals(herobrineTarget);
    }

    // 全服只允许一只：已有存活的或正在退场时不可再刷
    private static boolean canUseHerobrine() {
        // A stale reference is cleared first, so a Herobrine removed elsewhere does not block
        // spawning.
        if (herobrine != null && herobrine.m_213877_()) {
            clearHerobrine();
        }
        return herobrine == null && exitTicks < 0;
    }

    private static void discardHerobrine() {
        if (herobrine != null) {
            herobrine.m_146870_();
        }
        clearHerobrine();
    }

    private static void clearHerobrine() {
        herobrine = null;
        herobrineTarget = null;
        teleportTimer = 0;
        exitTicks = -1;
    }

    // 向客户端同步演出状态；跳脸包总会发送，其余状态与上次相同则跳过
    private static void sendState(ServerPlayer player, CompoundTag modData, int state) {
        sendState(player, modData, state, "");
    }

    private static void sendState(ServerPlayer player, CompoundTag modData, int state, String sound) {
        // Every JUMPSCARE is sent so its sound plays. Any other state equal to the last one sent
        // is skipped.
        if (state != STATE_JUMPSCARE && modData.m_128451_(LAST_SENT_KEY) == state) {
            return;
        }
        modData.m_128405_(LAST_SENT_KEY, state);
        NetworkHandler.sendExecutionState(player, state, sound);
    }
}
