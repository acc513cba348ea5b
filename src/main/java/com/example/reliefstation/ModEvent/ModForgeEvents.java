/*
 * Server-side Forge handlers for a per-player money balance, a worsening fracture effect and an
 * excited effect. Money sits in the MoneyProvider capability, with a backup in the player's
 * "relief_station" NBT compound. Login seeds or restores the balance, kills and block breaks
 * charge or pay by tag, and changes go to the client through NetworkHandler. Fall damage starts a
 * fracture, aggravateDisease raises it one amplifier at a time, and each addition reaches the
 * Added handler, which stores distance and day limits and attaches a speed modifier. Excitement
 * suspends that modifier, and fracture removal is refused until the ending flag is set.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.Capable.MoneyHelper;
import com.example.reliefstation.Capable.MoneyImpl;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ModEffect.ModEffectAchieve;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.dimension.ModDimensions;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.tags.ModBlockTags;
import com.example.reliefstation.tags.ModEntityTags;
import com.example.reliefstation.worldgen.ModSpawns;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Static handlers registered on the Forge event bus; the maps and counters below are static, so
 * one copy is shared by every player on the server.
 */
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModForgeEvents {

    // 玩家初始资金
    private static int initialMoney = 10000;
    public static int limit_less_money = 1000;

    private static final Map<UUID, Integer> LAST_COUNT = new HashMap<>();
    private static int tickCounter = 0;
    /**
     * Tick period for the world-day resync in onWorldTick; 200 ticks is 10 seconds at the standard
     * 20 ticks per second.
     */
    private static final int INTERVAL = 200;

    // 继承value
    private static int inherit_value = 0;

    //减速
    private static final UUID slowspeed1 = UUID.fromString("5cd768d0-ca23-459b-ba26-17839d925830");
    /**
     * slowspeed2 to slowspeed4 serve amplifiers 1 to 3, and slowspeedother serves any higher
     * amplifier; removeAllFractureModifiers clears all five together.
     */
    private static final UUID slowspeed2 = UUID.fromString("317fdf3d-a537-4bd6-9f59-330850214acd");
    private static final UUID slowspeed3 = UUID.fromString("a860b97e-78ee-4e6d-9a43-8c040a7355f5");
    private static final UUID slowspeed4 = UUID.fromString("d4d1fe43-b458-4cd8-8670-e39bf0daed10");
    private static final UUID slowspeedother = UUID.fromString("73633e3e-f29b-476b-b854-78cb0e138d55");

    // NBT key常量
    private static final String FRACTURE_DATA_KEY = "fracture";
    /**
     * When true, the next removal of the fracture effect is allowed; onEffectRemoved cancels the
     * removal otherwise, and resets this flag to false after letting one removal through.
     */
    private static final String ENDING_KEY = "ending";
    /**
     * These three keys live inside the fracture compound, not directly under relief_station: the
     * mileage limit, the last allowed world day, and the distance counted since the current level
     * began.
     */
    private static final String LIMIT_DISTANCE_KEY = "limit_distance";
    private static final String LIMIT_DAYS_KEY = "limit_days";
    private static final String EFFECT_MOVEMENT_DISTANCE_KEY = "effect_movement_distance";

    // 存储玩家数据
    private static final Map<UUID, PlayerMovementData> playerData = new HashMap<>();
    /**
     * Shared source for the fall-damage roll in onPlayerHurt; nextFloat gives a value in [0, 1)
     * that is compared with the computed chance.
     */
    private static final Random RANDOM = new Random();

    // 玩家资金
    private static int getPlayerMoney(ServerPlayer player) {
        // Yields 0 when the player has no money capability, so callers cannot tell a missing
        // capability from an empty balance; onPlayerLogin treats 0 or below as the cue to restore
        // from NBT.
        return player.getCapability(MoneyProvider.MONEY_CAP)
                .map(impl -> impl.getMoney())
                .orElse(0);
    }

    /**
     * Resends the world day on each login; onPlayerLogin below subscribes to the same event for
     * money, and both handlers run.
     */
    @SubscribeEvent
    public static void onPlayerLoginSyncWorldDay(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncWorldDayToPlayer(player);
        }
    }

    // FMLCommonSetupEvent 是 MOD 总线事件
    @Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
    /**
     * enqueueWork defers spawn placement registration to the main thread, since common setup
     * itself runs in parallel off it.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(ModSpawns::registerSpawnPlacements);
        System.out.println("[Spawn] Register spawn placement for WanderingVillager");
    }
    }

    /**
     * Only the overworld's END-phase server tick drives the resync, and it walks the whole server
     * player list, so players in other dimensions are synced too. It fires whenever game time is a
     * multiple of 200, e.g. at 0, 200 and 400.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.isClientSide()) return;
        if (event.level.dimension() != Level.OVERWORLD) return;

        long totalTicks = event.level.getGameTime();
        if (totalTicks % INTERVAL == 0) {
            for (ServerPlayer player : event.level.getServer().getPlayerList().getPlayers()) {
                syncWorldDayToPlayer(player);
            }
        }
    }

    /**
     * 流浪村民死亡：
     * - 只有服务端给玩家加钱；
     * - 明确检查和保存流浪村民自己的 money。
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof WanderingVillager villager)) return;
        if (villager.level().isClientSide) return;

        DamageSource source = event.getSource();
        // getEntity is the responsible entity, so a player killing with a projectile still counts
        // here, unlike onEntityDeath, which uses the direct entity.
        Entity killer = source.getEntity();
        if (!(killer instanceof ServerPlayer player)) return;

        int vMoney = villager.getMoney();
        if (vMoney <= 0) return;

        // The player receives half the villager's money, rounded down: 7 gives 3, while 1 gives 0
        // and returns early, leaving the villager's single coin in place.
        int gain = vMoney / 2;
        if (gain <= 0) return;

        MoneyHelper.addMoney(player, gain);
        // The villager's balance is zeroed rather than reduced by gain, so the other half is not
        // passed on to anyone.
        villager.setMoney(0);
        NetworkHandler.syncMoney(player);
    }

    private static void syncWorldDayToPlayer(ServerPlayer player) {
        NetworkHandler.syncWorldDay(player);
    }

    /**
     * 玩家登录事件：处理新玩家初始化和资金同步
     */

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
        // 取根 NBT
        CompoundTag persistentData = serverPlayer.getPersistentData();
        // getCompound returns a fresh, detached compound when the key is absent, which is why
        // modData is put back into persistentData after each change.
        CompoundTag modData        = persistentData.getCompound("relief_station");

        // 读取 Capability 中的资金
        int capMoney = getPlayerMoney(serverPlayer);   // 读 MoneyProvider
        // 如果 Cap 已是 0、但 NBT 里有 → 写回一次
        if (capMoney <= 0 && modData.contains("money", 3)){
            int oldMoney = modData.getInt("money");
            if (oldMoney > 0){
                setPlayerMoney(serverPlayer, oldMoney);
            }
            persistentData.put("relief_station", modData);
        }
        // First login only: the flag is absent, so getBoolean reads false. The balance is then
        // overwritten with initialMoney (10000), even if the restore above has just written a
        // value.
        if (!modData.getBoolean("initialized_money")) {
            // 初始资金
            setPlayerMoney(serverPlayer, initialMoney);
            // money_backup records the balance read back from the capability, so a player without
            // the capability stores 0.
            modData.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", modData);

            // 标记已初始化
            modData.putBoolean("initialized_money", true);
            persistentData.put("relief_station", modData);

            // 同步到客户端
            NetworkHandler.syncMoney(serverPlayer);
            NetworkHandler.syncDebt(serverPlayer);

            // 初始化消息提示
            serverPlayer.sendSystemMessage(
                    Component.translatable(
                                    "message.relief_station.initial_funds",
                                    Component.literal(String.valueOf(getPlayerMoney(serverPlayer))).withStyle(ChatFormatting.YELLOW))
                            .withStyle(ChatFormatting.GREEN)
            );
        } else {
            // Returning players only get their current money and debt pushed to the client; no NBT
            // is changed on this path.
            NetworkHandler.syncMoney(serverPlayer);
            NetworkHandler.syncDebt(serverPlayer);
        }
    }

    /**
     * 玩家切换维度事件：同步物资和债务到客户端
     */
    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Dimension changes and respawns resend money and debt, so the client display follows the
        // server values after the player entity changes.
        if (!(event.getEntity() instanceof ServerPlayer)) return;
        ServerPlayer serverPlayer = (ServerPlayer) event.getEntity();
        // 同步物资和债务到客户端
        NetworkHandler.syncMoney(serverPlayer);
        NetworkHandler.syncDebt(serverPlayer);
    }

    /**
     * 玩家重生事件：处理重生后的数据同步
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            // 同步物资和债务到客户端
            NetworkHandler.syncMoney(serverPlayer);
            NetworkHandler.syncDebt(serverPlayer);
        }
    }


    /**
     * 玩家克隆事件：把原玩家的模组 NBT 数据复制到新玩家
     * <p>
     * 功能：
     * - 两种情况下都不复制 NBT 中的 money
     * - 死亡重生时额外移除骨折数据
     */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // 判断是否为死亡重生事件（true 表示玩家死亡后重生）
        if(!event.isWasDeath()){
            // Non-death clones, such as returning from the End, carry over the whole mod compound
            // except money; this method never touches the money capability itself.
            Player newplayer = event.getEntity();
            if(newplayer instanceof ServerPlayer serverPlayer) {
                Player player = event.getOriginal();
                // 获取原玩家的模组特定 NBT 数据（物资/债务等）
                CompoundTag moddata = player.getPersistentData().getCompound("relief_station");
                // When the original player has the compound, getCompound returns that same object,
                // so the removal also strips money from the old player's data before it is
                // attached to the new one.
                moddata.remove("money");
                newplayer.getPersistentData().put("relief_station", moddata);
                NetworkHandler.syncMoney(serverPlayer);   // 同步物资到客户端显示
                NetworkHandler.syncDebt(serverPlayer); // 同步债务到客户端显示
                return;
            }
            return;
        }

        // 获取原玩家和克隆玩家
        Player player = event.getOriginal();     // 原玩家（死亡前）
        Player newplayer = event.getEntity();    // 克隆玩家（重生后）
        // 类型判断：只处理服务器端玩家
        if(newplayer instanceof ServerPlayer serverPlayer) {
            // 获取原玩家的模组特定 NBT 数据（物资/债务等）
            CompoundTag moddata = player.getPersistentData().getCompound("relief_station");

            // 移除骨折数据和 money
            moddata.remove("fracture");
            // On death the fracture data is dropped as well, so a respawned player starts without
            // fracture limits. Debt and other entries stay; only debt is synced here, and
            // onPlayerRespawn syncs money afterwards.
            moddata.remove("money");

            // 将数据设置到克隆玩家（保留债务等数据）
            newplayer.getPersistentData().put("relief_station", moddata);
            NetworkHandler.syncDebt(serverPlayer); // 同步债务到客户端显示
        }
    }

    /**
     * 实体死亡事件：玩家直接击杀带标签的生物时结算资金
     * <p>
     * 功能：
     * 1. 直接伤害来源不是玩家 → 不处理，直接返回
     * 2. 旁观模式玩家 → 不处理
     * 3. 混沌次元中的玩家 → 不处理（防滥刷）
     * 4. 服务器端玩家 → 按生物标签扣款或奖励
     * <p>
     * 该方法监听 LivingDeathEvent 事件，当生物死亡时触发。
     * 金额的多少根据生物类型不同而变化。
     */
    // 实体死亡事件（监听任意 LivingEntity 的死亡事件）
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // 获取死亡的实体
        LivingEntity entity = event.getSource() == null ? null : event.getEntity();
        // 如果没有直接伤害来源实体（例如方块伤害），直接返回，不做处理
        if (event.getSource().getDirectEntity() == null) return;

        // 获取直接造成死亡的实体
        Entity killer = event.getSource().getDirectEntity();
        // 如果击杀者不是玩家，直接返回
        if (!(killer instanceof Player)) {
            return;
        }

        // 处理判断
        Player player = (Player) killer;  // 转换为 Player 类型
        // 旁观模式玩家：不结算
        if (player instanceof ServerPlayer && player.isSpectator()) {
            return;
        }

        // 在混沌次元中，击杀不计算资金结算，防滥刷
        if (player.level().dimension().location().equals(
                ModDimensions.CHAOS_LEVEL.location()
        )) {
            return;
        }

        // 服务器端玩家：结算资金
        if (player instanceof ServerPlayer serverPlayer) {
            // ----------  计算金额  ----------
            int killMoney = getKillMoney(entity);         // 读取实体标签
            // killMoney comes from the first matching tag in getKillMoney; e.g. a RARE kill yields
            // 200, which the special sword halves to 100.
            int cur = getPlayerMoney(serverPlayer);
            MoneyImpl moneyImpl = new MoneyImpl();
            ItemStack itemStack = serverPlayer.getMainHandItem();

            // ---------- 特殊物品减半（仅正数有效） ----------
            if (killMoney >= 0
                    && itemStack.is(ModItems.SPECIAL_OFFER_SWORD.get())) {
                // Integer division: a COMMON kill (10) becomes 5, and an odd amount loses its
                // remainder. Rewards, being negative, are never halved.
                killMoney /= 2;
            }

            // ----------  扣款/领钱  ----------
            if (killMoney >= 0) {                      // 正数：扣款
                // Non-negative amounts are charges; the fresh MoneyImpl is only used to compute
                // the new balance from cur and is not stored anywhere.
                cur = moneyImpl.remove(cur, killMoney);
            } else {                                // 负数：奖励
                // 增加额外的message对玩家
                serverPlayer.displayClientMessage(
                        Component.translatable("hud.relief_station.reward", -killMoney), true);
                // Rewards flip the sign: a REWARD entity (-1000) shows 1000 on the action bar and
                // adds 1000 to the balance.
                cur = moneyImpl.add(cur, -killMoney);
            }

            // ----------  写回 + 同步  ----------
            setPlayerMoney(serverPlayer, cur);

            // The NBT backup mirrors the capability after every settlement, so it tracks the live
            // balance.
            CompoundTag mod = serverPlayer.getPersistentData().getCompound("relief_station");
            mod.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", mod);

            NetworkHandler.syncMoney(serverPlayer);
        }
    }


    /**
     * 资金设置方法
     */
    private static void setPlayerMoney(ServerPlayer serverPlayer, int money) {
        serverPlayer.getCapability(MoneyProvider.MONEY_CAP)
                .ifPresent(impl -> impl.setMoney(money));
    }

    /**
     * 判断实体的类型
     */
    private static int getKillMoney(LivingEntity entity) {
        // Tags are tested from the most expensive down to the rewards, and the first match wins: a
        // type tagged both EPIC and REWARD costs 500 and pays nothing. Untagged types give 0,
        // which still runs the charge path with a zero amount.
        int killMoney;
        // ----------  读取实体类型标签  ----------
        EntityType<?> type = entity.getType();
        if (type.is(ModEntityTags.LEGENDARY)) {
            killMoney = 1000;
        } else if (type.is(ModEntityTags.EPIC)) {
            killMoney = 500;
        } else if (type.is(ModEntityTags.RARE)) {
            killMoney = 200;
        } else if (type.is(ModEntityTags.UNCOMMON)) {
            killMoney = 100;
        } else if (type.is(ModEntityTags.COMMON)) {
            killMoney = 10;
        } else if (type.is(ModEntityTags.REWARD)) {
            killMoney = -1000;
        } else if (type.is(ModEntityTags.HIGHREWARD)) {
            killMoney = -100000;
        } else {
            killMoney = 0;
        }
        return killMoney;
    }


    /**
     * 添加骨折_效果时刷新骨折状态；添加兴奋_效果时若存在骨折_效果，则移除全部骨折减速
     */
    @SubscribeEvent
    public static void onEffectAdd(MobEffectEvent.Added event) {
        // Every fracture addition, including each higher level from aggravateDisease, resets
        // limits and distance through refreshFractureState. Adding excitement while fractured
        // strips the speed modifier but leaves the stored limits alone.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        MobEffectInstance instance = event.getEffectInstance();
        if (instance == null) return;
        MobEffect effect = instance.getEffect();
        if (effect == ModeffectRegister.FRACTURE.get()) {
            refreshFractureState(player, instance.getAmplifier());
            return;
        }
        if (effect == ModeffectRegister.EXCITED.get()
                && player.hasEffect(ModeffectRegister.FRACTURE.get())) {
            removeAllFractureModifiers(player);
        }
    }

    /**
     * 效果移除时触发：骨折_效果只有在 ending 标记为 true 时才允许移除
     */
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) {
        // Removal of the fracture is vetoed unless ENDING_KEY is true. A permitted removal
        // consumes the flag and deletes the fracture compound in the same step, so a later
        // fracture starts from fresh limits.
        if (!(event.getEntity() instanceof Player player)) return;
        MobEffectInstance instance = event.getEffectInstance();
        if (instance == null) return;
        MobEffect effect = instance.getEffect();
        if (effect == ModeffectRegister.FRACTURE.get()) {
            CompoundTag modData = getOrCreateModData(player);
            if (!modData.getBoolean(ENDING_KEY)) {
                event.setCanceled(true);
                return;
            }
            modData.putBoolean(ENDING_KEY, false);
            removeAllFractureModifiers(player);
            modData.remove(FRACTURE_DATA_KEY);
            player.getPersistentData().put("relief_station", modData);
        }
        // When excitement ends, refreshFractureState resets the stored limits and distance for the
        // current fracture level. Excitement is still present during this event, so the refresh
        // skips the modifier, and it is applied explicitly afterwards.
        if (effect == ModeffectRegister.EXCITED.get()) {
            ModEffectAchieve.onExcitedExpired(player);
            // 兴奋结束后重新应用骨折减速
            MobEffectInstance fracture = player.getEffect(ModeffectRegister.FRACTURE.get());
            if (fracture != null) {
                refreshFractureState(player, fracture.getAmplifier());
                applyFractureModifierByAmplifier(player, fracture.getAmplifier()); // 兴奋仍在身上（事件先于移除）
            }
        }
    }

    /**
     * 效果到期时触发
     */
    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        // Expiry cannot be vetoed, so a fracture that runs out only loses its speed modifier; its
        // NBT data stays in place.
        if (!(event.getEntity() instanceof Player player)) return;
        MobEffectInstance instance = event.getEffectInstance();
        if (instance == null) return;
        MobEffect effect = instance.getEffect();
        if (effect == ModeffectRegister.FRACTURE.get()) {
            removeAllFractureModifiers(player);
        }
        if (effect == ModeffectRegister.EXCITED.get()) {
            ModEffectAchieve.onExcitedExpired(player);
            // 兴奋结束后重新应用骨折减速
            MobEffectInstance fracture = player.getEffect(ModeffectRegister.FRACTURE.get());
            if (fracture != null) {
                refreshFractureState(player, fracture.getAmplifier());
                applyFractureModifierByAmplifier(player, fracture.getAmplifier()); // 兴奋仍在身上（事件先于移除）
            }
        }
    }

    /**
     * 村民死亡时清除模组数据
     */
    @SubscribeEvent
    public static void onVillagerDeath(LivingDeathEvent event) {
        // Any entity that is a Villager loses its relief_station compound when it dies.
        if (event.getEntity() instanceof Villager villager) {
            villager.getPersistentData().remove("relief_station");
        }
    }

    // effect.fracture 状态获得时触发，移除所有减速等级
    private static void refreshFractureState(Player player, int amplifier) {
        // Order matters: old modifiers go first so that two levels never stack, then the limits
        // are rewritten, and the slow-down is applied only while the player is not excited.
        removeAllFractureModifiers(player);
        updateFractureData(player, amplifier);
        if(!player.hasEffect(ModeffectRegister.EXCITED.get())) applyFractureModifierByAmplifier(player, amplifier);
    }

    /**
     * Limits by amplifier: level 0 allows 5000 m until day+7, level 1 allows 2000 m until day+3,
     * level 2 allows 1000 m with no day limit, and any other amplifier has neither. E.g. gaining
     * level 1 on world day 10 stores day 13; onPlayerTick compares against these values.
     */
    private static void updateFractureData(Player player, int newAmp) {
        CompoundTag fractureData = getOrCreateFractureData(player);
        long currentWorldDay = NetworkHandler.worldDay(player.level());

        switch (newAmp) {
            case 0: // 里程上限5000m, 期限7天
                fractureData.putDouble(LIMIT_DISTANCE_KEY, 5000.0);
                fractureData.putLong(LIMIT_DAYS_KEY, currentWorldDay + 7L);
                break;
            case 1: // 里程上限2000m, 期限3天
                fractureData.putDouble(LIMIT_DISTANCE_KEY, 2000.0);
                fractureData.putLong(LIMIT_DAYS_KEY, currentWorldDay + 3L);
                break;
            case 2: // 里程上限1000m, 无天数期限
                fractureData.putDouble(LIMIT_DISTANCE_KEY, 1000.0);
                fractureData.putLong(LIMIT_DAYS_KEY, Long.MAX_VALUE);
                break;
            default: // 其他 amplifier: 无里程和天数上限
                fractureData.putDouble(LIMIT_DISTANCE_KEY, Double.MAX_VALUE);
                fractureData.putLong(LIMIT_DAYS_KEY, Long.MAX_VALUE);
                break;
        }

        // 重置累计移动距离
        fractureData.putDouble(EFFECT_MOVEMENT_DISTANCE_KEY, 0.0);

        CompoundTag modData = getOrCreateModData(player);
        modData.put(FRACTURE_DATA_KEY, fractureData);
        player.getPersistentData().put("relief_station", modData);

        NetworkHandler.syncDistance((ServerPlayer) player);
        NetworkHandler.syncLimitDays((ServerPlayer) player);
    }



    // 辅助方法：移除所有可能的减速等级
    public static void removeAllFractureModifiers(Player player) {
        // Each fracture level uses its own modifier UUID, so clearing all five ensures no earlier
        // level's slow-down remains when another is applied. Returns quietly if the player has no
        // movement speed attribute.
        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (attr == null) return;
        attr.removeModifier(slowspeed1);
        attr.removeModifier(slowspeed2);
        attr.removeModifier(slowspeed3);
        attr.removeModifier(slowspeed4);
        attr.removeModifier(slowspeedother);
    }

    // amplifier → 实际应用效果修改器
    public static void applyFractureModifierByAmplifier(Player player, int amp) {
        // Amplifier 0 or below maps to slowspeed1, amplifiers 1 to 3 map to slowspeed2 through
        // slowspeed4, and anything higher maps to slowspeedother; the amount passed to
        // ModEffectAchieve.onFractureAdded rises from 0.1 to 1.0.
        if (amp <= 0) {
            ModEffectAchieve.onFractureAdded(
                    player, slowspeed1, 0.1);
        } else if (amp == 1) {
            ModEffectAchieve.onFractureAdded(
                    player, slowspeed2, 0.3);
        } else if (amp == 2) {
            ModEffectAchieve.onFractureAdded(
                    player, slowspeed3, 0.5);
        } else if (amp == 3) {
            ModEffectAchieve.onFractureAdded(
                    player, slowspeed4, 0.8);
        } else {
            ModEffectAchieve.onFractureAdded(
                    player, slowspeedother, 1.0);
        }
    }

    /**
     * 获取或创建 modData 复合标签
     */
    private static CompoundTag getOrCreateModData(Player player) {
        // Unlike getCompound alone, this attaches a new compound to the root when it is missing
        // (tag id 10 is the NBT compound type), so later writes to the returned object are kept.
        CompoundTag root = player.getPersistentData();
        CompoundTag modData = root.contains("relief_station", 10) ?
                root.getCompound("relief_station") : new CompoundTag();
        if (!root.contains("relief_station", 10)) {
            root.put("relief_station", modData);
        }
        return modData;
    }

    /**
     * 获取或创建 fracture 数据
     */
    private static CompoundTag getOrCreateFractureData(Player player) {
        // Same pattern one level down: the fracture compound is created inside modData when
        // missing, so callers can read or write it directly.
        CompoundTag modData = getOrCreateModData(player);
        CompoundTag fracture = modData.contains(FRACTURE_DATA_KEY, 10) ?
                modData.getCompound(FRACTURE_DATA_KEY) : new CompoundTag();
        if (!modData.contains(FRACTURE_DATA_KEY, 10)) {
            modData.put(FRACTURE_DATA_KEY, fracture);
            player.getPersistentData().put("relief_station", modData);
        }
        return fracture;
    }


    /**
     * 摔落伤害触发骨折事件
     * <p>
     * 功能：
     * - 监听玩家受到伤害事件（LivingHurtEvent）
     * - 如果伤害原因是摔落（FALL），根据 RANDOM.nextFloat() 与按伤害值计算的概率比较（伤害值越高概率越大）。
     * - 尚无骨折效果时，可能施加 0 级骨折；已有骨折效果时，可能进阶一级。
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        // 检查受伤者是否为 ServerPlayer
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // 检查伤害来源是否为摔落伤害
        if (!event.getSource().is(DamageTypes.FALL)) return;

        // 取伤害值和随机数
        float damage = event.getAmount(); // 获取伤害数值（越高越容易触发）
        // The first fracture chance is 2% per damage point, capped at 1: 10 damage gives 0.2, and
        // 50 or more damage always fractures.
        float chance = RANDOM.nextFloat(); // 随机系数

        // 获取现有骨折效果
        MobEffectInstance existingInstance = player.getEffect(ModeffectRegister.FRACTURE.get());

        if (existingInstance != null) {
            // ================== 已开始骨折，检查进阶概率 ==================
            int currentLevel = existingInstance.getAmplifier();
            float upgradeChance;
            // Upgrade odds are 2%, 3% and 4% per damage point for levels 0 to 2; e.g. 10 damage at
            // level 1 gives 0.3. Level 3 upgrades on any fall of at least 5 damage, and level 4 or
            // above on every fall.
            switch (currentLevel) {
                case 0:
                    upgradeChance = Math.min(1.0f, damage * 0.02f);
                    break;
                case 1:
                    upgradeChance = Math.min(1.0f, damage * 0.03f);
                    break;
                case 2:
                    upgradeChance = Math.min(1.0f, damage * 0.04f);
                    break;
                case 3:
                    upgradeChance = damage >= 5.0f ? 1.0f : 0.0f; // 末阶段: 100% 或 0%
                    break;
                default:
                    upgradeChance = 1.0f;
            }

            if (chance <= upgradeChance) {
                // 触发进阶
                aggravateDisease(player, currentLevel);
            }
        } else {
            // ================== 未开始骨折，检查初始触发概率 ==================
            float triggerChance = Math.min(1.0f, damage * 0.02f); // 每点伤害约2%概率

            // The effect lasts Integer.MAX_VALUE ticks; adding it raises the Added event, whose
            // handler stores the level-0 limits and attaches the slow-down.
            if (chance <= triggerChance) {
                // 初次触发，施加 level 0
                player.addEffect(new MobEffectInstance(
                        ModeffectRegister.FRACTURE.get(),
                        Integer.MAX_VALUE,
                        0,
                        false,
                        true
                ));
            }
        }
    }



    /**
     * 辅助方法：疾病进阶
     * 移除旧减速，施加 amplifier 加一的骨折效果。
     */
    private static void aggravateDisease(ServerPlayer player, int oldLevel) {
        // There is no upper bound, so repeated calls keep raising the amplifier. addEffect with a
        // higher amplifier updates the existing effect and raises the Added event, where
        // refreshFractureState stores the new level's limits.
        int newLevel = oldLevel + 1;
        removeAllFractureModifiers(player);
        // 施加新效果（amplifier 匹配新阶段）
        player.addEffect(new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, newLevel, false, true));
    }



    /**
     * 玩家每tick：处理病症进阶检查
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.level().isClientSide()) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Checked every 50 of the player's own ticks, which is 2.5 seconds at 20 ticks per second.
        if (player.tickCount % 50 != 0) return; // 每50 tick检查

        MobEffectInstance instance = player.getEffect(ModeffectRegister.FRACTURE.get());
        if (instance == null) return;
        int oldLevel = instance.getAmplifier();

        long currentWorldDay = NetworkHandler.worldDay(player.level());

        // With no stored fracture data, both limits read as 0, so the check below aggravates at
        // once.
        CompoundTag fractureData = getOrCreateFractureData(player);
        double effectDistance = fractureData.getDouble(EFFECT_MOVEMENT_DISTANCE_KEY);
        double limitDistance = fractureData.getDouble(LIMIT_DISTANCE_KEY);
        long limitDays = fractureData.getLong(LIMIT_DAYS_KEY);

        boolean shouldAggravate;
        // A limit of exactly 5000 marks level 0, which needs both the mileage and the deadline;
        // other levels worsen on either one. E.g. level 1 stored on day 10 worsens at 2000 m or on
        // day 13, while level 3 and above, with both limits at their maximum, never worsen here.
        if (limitDistance == 5000.0) {
            // 等级0特殊规则: 里程达到5000 且 天数到期
            shouldAggravate = (effectDistance >= 5000.0) && (currentWorldDay >= limitDays);
        } else {
            shouldAggravate = (effectDistance >= limitDistance) || (currentWorldDay >= limitDays);
        }

        if (shouldAggravate) {
            aggravateDisease(player, oldLevel);
        }
    }

    /**
     * 兴奋状态下玩家直接攻击时，额外增加 1~8 点伤害
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // The bonus applies only to hits whose direct entity is the excited player, so projectiles
        // and other indirect damage get none.
        if (event.getEntity().level().isClientSide()) return;
        DamageSource src = event.getSource();
        if (!(src.getEntity() instanceof ServerPlayer player)) return;
        if (!player.hasEffect(ModeffectRegister.EXCITED.get())) return;
        if (src.getDirectEntity() != player) return;
        RandomSource r = player.getRandom();
        float bonus = 1 + r.nextInt(8);
        event.setAmount(event.getAmount() + bonus);
    }

    /**
     * 方块破坏事件：玩家破坏带标签的方块时结算资金
     * <p>
     * 功能：
     * 1. 没有玩家 → 不处理
     * 2. 在混沌次元 → 不处理
     * 3. 服务器端玩家 → 按方块标签扣款或奖励
     * <p>
     * 该方法监听 BlockEvent.BreakEvent 事件，当方块被玩家破坏时触发。
     */
    // 方块破坏事件（监听任意方块被玩家破坏）
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // 如果没有玩家破坏（不是玩家），直接返回
        if (event.getPlayer() == null) {
            return;
        }

        // 在混沌次元中不结算挖掘资金
        if (event.getPlayer().level().dimension().location().equals(
                ModDimensions.CHAOS_LEVEL.location()
        )) {
            return;
        }

        // 获取被破坏的方块状态
        BlockState blockState = event.getState();

        Player player = event.getPlayer();

        if (player instanceof ServerPlayer serverPlayer) {
            // ----------  读取方块标签 (方块)  ----------
            int breakMoney = getBreakMoney(blockState);
            // Same settlement steps as onEntityDeath: take the tag amount, halve charges for the
            // special pickaxe, charge or reward, then write back, back up and sync.
            int cur = getPlayerMoney(serverPlayer);
            MoneyImpl moneyImpl = new MoneyImpl();
            ItemStack itemStack = player.getMainHandItem();

            // ---------- 特殊物品减半（仅正数有效）----------
            if (breakMoney >= 0
                    && itemStack.is(ModItems.SPECIAL_OFFER_PICKAXE.get())) {
                // E.g. a Rare block (500) costs 250 with the special pickaxe, and a Common one
                // (10) costs 5.
                breakMoney /= 2;
            }

            // ----------  扣款/领钱  ----------
            if (breakMoney >= 0) {                      // 正数：扣款
                cur = moneyImpl.remove(cur, breakMoney);
            } else {                                // 负数：奖励
                // 增加额外的message对玩家
                serverPlayer.displayClientMessage(
                        Component.translatable("hud.relief_station.reward", -breakMoney), true);
                cur = moneyImpl.add(cur, -breakMoney);
            }

            // ----------  写回 + 同步  ----------
            setPlayerMoney(serverPlayer, cur);

            // As with kills, the NBT backup is refreshed from the capability after the new balance
            // is set.
            CompoundTag mod = serverPlayer.getPersistentData().getCompound("relief_station");
            mod.putInt("money_backup", getPlayerMoney(serverPlayer));
            serverPlayer.getPersistentData().put("relief_station", mod);

            NetworkHandler.syncMoney(serverPlayer);
        }
    }

    /**
     * 方块资金计算（根据方块标签分配不同金额）
     */
    private static int getBreakMoney(BlockState blockState) {
        // Block charges are higher than entity charges for the top three tiers (2000/1000/500
        // against 1000/500/200) and equal below them, with the same reward values. The first
        // matching tag wins, and untagged blocks give 0.
        int breakMoney;
        if (blockState.is(ModBlockTags.Legendary)) {
            breakMoney = 2000;
        } else if (blockState.is(ModBlockTags.Epic)) {
            breakMoney = 1000;
        } else if (blockState.is(ModBlockTags.Rare)) {
            breakMoney = 500;
        } else if (blockState.is(ModBlockTags.Uncommon)) {
            breakMoney = 100;
        } else if (blockState.is(ModBlockTags.Common)) {
            breakMoney = 10;
        } else if (blockState.is(ModBlockTags.REWARD)) {
            breakMoney = -1000;
        } else if (blockState.is(ModBlockTags.HIGH_REWARD)) {
            breakMoney = -100000;
        } else {
            breakMoney = 0;
        }
        return breakMoney;
    }

    // 玩家移动数据类，用于跟踪移动状态
    private static class PlayerMovementData {
        public Vec3 lastPosition = null;           // 上一次记录的位置
        public int consecutiveMoves = 0;              // 连续移动tick数
    }
}
