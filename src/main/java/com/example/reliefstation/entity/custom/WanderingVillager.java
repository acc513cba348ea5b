/*
 * A villager-looking mob with its own goal set: it wanders, looks for cover from rain, and steals
 * money from nearby players. Shelter search scans square rings around its block, moving outward.
 * Each probe is snapped to a nearby spot where it can stand, and the spot must have cover above,
 * no sky exposure at head height in rain, and a complete path. The nearest spot on the first ring
 * with any hit is returned. A steal is timed: startSteal records the target and an end tick, the
 * server tick resolves or cancels it, and finishStealIfPossible or abortSteal clears it and sets a
 * cooldown.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.ai.SeekShelterGoal;
import com.example.reliefstation.entity.ai.StealPlayerMoneyGoal;
import com.example.reliefstation.entity.ai.VillagerWaterAvoidingRandomStrollGoal;
import com.example.reliefstation.entity.animations.WanderingVillagerAnimationController;
import com.example.reliefstation.money.MoneyNbtUtil;
import com.mojang.logging.LogUtils;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

import org.slf4j.Logger;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WanderingVillager extends Villager implements GeoEntity {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * -1 means no steal is waiting to resolve; otherwise it holds the f_19797_ value at which
     * m_8119_ calls finishStealIfPossible.
     */
    private int stealAnimEndTick = -1;
    private static final int STEAL_ANIM_TICKS = 66; // 3.3 seconds at 20tps
    /**
     * Set after a steal runs to completion, whether or not anything was taken; m_8119_ counts it
     * down by one per server tick.
     */
    private static final int STEAL_COOLDOWN_TICKS = 400;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced flag that picks "run" over "walk" in getAnimationState and blocks canStartSteal while
     * set.
     */
    private static final EntityDataAccessor<Boolean> DATA_SEEKING_SHELTER =
            SynchedEntityData.m_135353_(WanderingVillager.class, EntityDataSerializers.f_135035_);

    /**
     * Counted down once per server tick in m_8119_; setShelterCooldown clamps it to 0..80 and it
     * is saved as "ShelterCooldown".
     */
    private int shelterCooldown = 0;
    private static final int MIN_SHELTER_COOLDOWN = 40;
    /**
     * Key of the money int inside the "relief_station" compound in saved data.
     */
    private static final String TAG_MONEY = "money";

    public WanderingVillager(EntityType<? extends Villager> type, Level level) {
        super(type, level);

        this.m_35546_(0);
    }

    private static final EntityDataAccessor<Boolean> DATA_STEALING =
            SynchedEntityData.m_135353_(WanderingVillager.class, EntityDataSerializers.f_135035_);

    /**
     * While positive, canStartSteal returns false; a finished steal sets it to 400, and an abort
     * with cooldown raises it to at least 40.
     */
    public int stealCooldownTicks = 0;

    /**
     * Set by startSteal and cleared by abortSteal, by rain in m_8119_, or as soon as
     * finishStealIfPossible looks the player up.
     */
    @Nullable
    private UUID stealTargetId = null;

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0) // MAX HEALTH: villager vanilla
                .m_22268_(Attributes.f_22279_, 0.4)  // SPEED
                .m_22268_(Attributes.f_22277_, 32.0) // FOLLOW_RANGE
                .m_22268_(Attributes.f_22278_, 0.2); // KNOCKBACK_RESISTANCE
    }

    @Override
    protected void m_8099_() {
        // Villager appearance without villager AI
        this.f_21345_.m_148105_().clear();
        // Both selectors are emptied before the goals below are added, so only this list runs;
        // steal and stroll share priority 3.
        this.f_21346_.m_148105_().clear();

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.0));
        // The 40-tick minimum is handed to the goal rather than read from shelterCooldown here.
        this.f_21345_.m_25352_(2, new SeekShelterGoal(this, 1.0, MIN_SHELTER_COOLDOWN));
        this.f_21345_.m_25352_(3, new StealPlayerMoneyGoal(this, 0.5, 10.0f));
        this.f_21345_.m_25352_(3, new VillagerWaterAvoidingRandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // The super call still runs every tick, but the checks below run only when the tick count
        // is a multiple of 20.
        if (this.f_19797_ % 20 != 0) {
            return;
        }
        // keep profession as NONE and clear any trade offers
        if (this.m_7141_().m_35571_() != VillagerProfession.f_35585_) {
            this.m_34375_(this.m_7141_().m_35565_(VillagerProfession.f_35585_));
        }
        if (!this.m_6616_().isEmpty()) {
            this.m_6616_().clear();
        }
    }

    /**
     * Checks run in a fixed order: "steal" beats everything, then near-zero horizontal speed gives
     * "stop" even while seeking shelter, then run or walk. For example, velocity x 0.006 and z
     * 0.008 gives sqrt(0.000036 + 0.000064) = 0.01, which is not below 0.01, so the result is walk
     * or run.
     */
    public String getAnimationState() {
        if (isStealing()) return "steal";

        // Only x and z count, so falling or jumping straight up still reads as "stop".
        double horizontalSpeed = Math.sqrt(
                this.m_20184_().f_82479_ * this.m_20184_().f_82479_ +
                        this.m_20184_().f_82481_ * this.m_20184_().f_82481_
        );

        if (horizontalSpeed < 0.01) {
            return "stop";
        }

        if (isSeekingShelter()) {
            return "run";
        }
        return "walk";
    }

    // --- Data sync (shelter + money + stealing) ---
    @Override
    protected void m_8097_() {
        // Defaults are not seeking shelter, 0 money and not stealing; a new mob gets money later
        // in m_6518_.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SEEKING_SHELTER, false);
        this.f_19804_.m_135372_(DATA_MONEY, 0);
        this.f_19804_.m_135372_(DATA_STEALING, false);
    }

    public boolean isStealing() {
        return this.f_19804_.m_135370_(DATA_STEALING);
    }

    public void setStealing(boolean value) {
        this.f_19804_.m_135381_(DATA_STEALING, value);
    }

    public int getMoney() {
        return this.f_19804_.m_135370_(DATA_MONEY);
    }

    public void setMoney(int amount) {
        // The value is clamped before storing, so setMoney(-5) stores 0 and anything above
        // 2,000,000,000 stores that cap.
        this.f_19804_.m_135381_(DATA_MONEY, Mth.m_14045_(amount, 0, 2_000_000_000));
    }

    public void setSeekingShelter(boolean value) {
        this.f_19804_.m_135381_(DATA_SEEKING_SHELTER, value);
        // Add sound when seeking shelter
        if (value && !m_9236_().f_46443_ && f_19797_ % 40 == 0) { // Only play occasionally
            // The pitch is 1.0 plus the difference of two random floats in [0,1), times 0.4, so it
            // falls strictly between 0.6 and 1.4.
            this.m_5496_(SoundEvents.f_11917_, 0.8F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.4F);
        }
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor levelAccessor,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag
    ) {
        SpawnGroupData data = super.m_6518_(levelAccessor, difficulty, reason, spawnData, dataTag);
        // Money is rolled only if none is held yet, so a mob that already has a positive amount
        // keeps it.
        if (this.getMoney() <= 0) {
            // nextInt(1001) yields 0..1000, so the starting money is 500..1500 inclusive.
            int money = 500 + this.f_19796_.m_188503_(1001);
            this.setMoney(money);
        }
        return data;
    }


    public boolean isSeekingShelter() {
        return this.f_19804_.m_135370_(DATA_SEEKING_SHELTER);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            if (this.shelterCooldown > 0) {
                this.shelterCooldown--;
            }
            if (this.stealCooldownTicks > 0) {
                stealCooldownTicks--;
            }

            if (isStealing()) {
                // In rain under open sky the steal is dropped here without a cooldown and without
                // stopping navigation, unlike abortSteal.
                if (m_9236_().m_46471_() && m_9236_().m_46758_(this.m_20183_())) {
                    setStealing(false);
                    this.stealTargetId = null;
                    this.stealAnimEndTick = -1;
                } else if (this.stealAnimEndTick > 0 && f_19797_ >= stealAnimEndTick) {
                    this.stealAnimEndTick = -1;
                    finishStealIfPossible();
                }

            }
            if (m_9236_() instanceof ServerLevel serverLevel) {
                Biome biome = serverLevel.m_204166_(this.m_20183_()).m_203334_();
                if (biome.m_198904_(this.m_20183_()) && this.isSeekingShelter()) {
                    this.setSeekingShelter(false);
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // If damaged, stop stealing immediately
        if (!m_9236_().f_46443_ && isStealing()) {
            abortSteal(true);
        }

        if (m_9236_().m_46791_() != Difficulty.HARD) {
            // Damage is cut by 20% on any difficulty but hard, so 5 becomes 4.
            amount *= 0.8F;
        }
        return super.m_6469_(source, amount);
    }

    // --- NBT (inventory/offers are vanilla; we store shelter cooldown + money) ---
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("ShelterCooldown", this.shelterCooldown);
        // The sub-compound is written back on the next line so that the money lands in the saved
        // tag.
        CompoundTag mod = tag.m_128469_("relief_station");
        mod.m_128405_(TAG_MONEY, getMoney());
        tag.m_128365_("relief_station", mod);
    }


    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key reads as 0, which means no cooldown.
        this.shelterCooldown = tag.m_128451_("ShelterCooldown");
        if (tag.m_128425_("relief_station", 10)) { // compound tag
            CompoundTag mod = tag.m_128469_("relief_station");
            if (mod.m_128425_(TAG_MONEY, 3)) { // int tag
                // Loading goes through setMoney, so saved values are clamped to 0..2,000,000,000
                // as well.
                setMoney(mod.m_128451_(TAG_MONEY));
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new WanderingVillagerAnimationController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public boolean hasRoofAbove(BlockPos pos) {
        // If this returns true, the position has a roof (valid shelter)
        return !m_9236_().m_46758_(pos);
    }

    /**
     * Rings of radius 1..searchRadius are scanned in order, and the nearest hit on the first ring
     * that has one is returned. If the radius is 0 or less, or no ring has a hit, the result is
     * null. Ties keep the first cell scanned, since only a strictly smaller distance replaces
     * best.
     */
    @Nullable
    public BlockPos findNearbyShelter(int searchRadius) {
        BlockPos origin = this.m_20183_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;

        for (int r = 1; r <= searchRadius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // The loops walk the whole square, but getStandPos rejects interior cells, so
                    // ring r tests (2r+1)² − (2r−1)² = 8r cells: 8 at r=1, 16 at r=2.
                    BlockPos standPos = getStandPos(dx, r, dz, origin);
                    if (standPos == null) continue;

                    double d = standPos.m_123331_(origin);
                    if (d < bestDist) {
                        bestDist = d;
                        best = standPos.m_7949_();
                    }
                }
            }
            // Stopping at the first ring with a hit means a spot on a later ring is never weighed,
            // even if vertical snapping left it nearer.
            if (best != null) return best;
        }
        return null;
    }

    @org.jetbrains.annotations.Nullable
    private BlockPos getStandPos(int dx, int r, int dz, BlockPos origin) {
        // only ring
        if (Math.abs(dx) != r && Math.abs(dz) != r) return null;

        // The probe starts at the mob's own Y; findStandablePosNear then searches up and down from
        // there.
        BlockPos probe = origin.m_7918_(dx, 0, dz);

        // Special-cased position; checked the same way as any other
        if (probe.m_123341_() == -12 && probe.m_123343_() == -2) {
            BlockPos standPos = findStandablePosNear(probe);
            if (standPos == null) return null;
            if (!isGoodShelter(standPos)) return null;
            return standPos;
        }

        BlockPos standPos = findStandablePosNear(probe);
        if (standPos == null) return null;
        if (!isGoodShelter(standPos)) return null;

        return standPos;
    }

    private boolean isRainingOnStandPos(BlockPos standPos) {
        // When it isn't raining this is always false, and cover is then judged by hasCoverAbove
        // alone.
        if (!m_9236_().m_46471_()) return false;

        // Check sky exposure at head level
        int headY = standPos.m_123342_() + Mth.m_14167_(this.m_20206_()); // e.g. +2 for 1.95 tall entity
        BlockPos headPos = new BlockPos(standPos.m_123341_(), headY, standPos.m_123343_());

        return m_9236_().m_46758_(headPos); // true => sky-exposed => raining matters
    }

    private boolean isStandableForMe(BlockPos pos) {
        // feet pos is 'pos', so check ground under it + space at feet + head
        if (!m_9236_().m_8055_(pos.m_7495_()).m_280296_()) return false; // ground
        if (!m_9236_().m_8055_(pos).m_60795_()) return false;            // feet
        if (!m_9236_().m_8055_(pos.m_7494_()).m_60795_()) return false;  // head

        // Prevent satisfying hasRoofAbove() by standing "in a roof"
        return !m_9236_().m_46758_(pos);
    }

    /**
     * Block checks run before canReach, so the path search runs only for spots that already passed
     * them.
     */
    private boolean isGoodShelter(BlockPos standPos) {
        if (!isStandableForMe(standPos)) return false;
        if (isRainingOnStandPos(standPos)) return false;
        if (!hasCoverAbove(standPos)) return false;
        if (!canReach(standPos)) return false;
        return true;
    }

    /**
     * Accepts a spot only if the path reaches it in full and its end node lies within 1.5 blocks
     * of the feet-block center. An end node one block over in x at the same height gives 1² = 1 ≤
     * 2.25 and is accepted; two blocks over gives 4 and is rejected.
     */
    private boolean canReach(BlockPos standPos) {
        // standPos is feet, stand at center of this block (walkTarget is the block pos)
        double x = standPos.m_123341_() + 0.5;
        double y = standPos.m_123342_(); // feet block
        double z = standPos.m_123343_() + 0.5;

        Path path = this.m_21573_().m_7864_(standPos, 0);
        if (path == null) return false;

        // must be complete
        if (!path.m_77403_()) return false;

        Node end = path.m_77395_();
        if (end == null) return false;

        // The +0.5 moves the end node to its block center to match x and z; y compares block
        // floors directly.
        double dx = (end.f_77271_ + 0.5) - x;
        double dy = (end.f_77272_) - y;
        double dz = (end.f_77273_ + 0.5) - z;

        return dx * dx + dy * dy + dz * dz <= 1.5 * 1.5; // tolerate partial end a bit
    }

    /**
     * Tries offsets 0, −1, +1, −2, +2 … up to ±6, 13 heights in all, and returns the first match.
     * A copy is returned because p is mutable and reused across iterations.
     */
    @Nullable
    private BlockPos findStandablePosNear(BlockPos pos) {
        // Handles drifting (half blocks, partial downslopes, slight vertical variance).
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int dy = 0; dy <= 6; dy++) {
            // prefer lower first, but allow small upward snap
            p.m_122178_(pos.m_123341_(), pos.m_123342_() - dy, pos.m_123343_());
            if (isStandableForMe(p)) return p.m_7949_();
            if (dy != 0) {
                p.m_122178_(pos.m_123341_(), pos.m_123342_() + dy, pos.m_123343_());
                if (isStandableForMe(p)) return p.m_7949_();
            }
        }
        return null;
    }

    private boolean hasCoverAbove(BlockPos standPos) {
        int headY = standPos.m_123342_() + Mth.m_14167_(this.m_20206_());
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos(standPos.m_123341_(), headY, standPos.m_123343_());

        // Scans 9 blocks, from head height up to 8 above it. The first non-air block decides the
        // result through m_60815_, and if all 9 are air the answer is false, so a roof higher than
        // that doesn't count.
        for (int dy = 0; dy <= 8; dy++) {
            m.m_142448_(headY + dy);
            BlockState st = m_9236_().m_8055_(m);

            if (!st.m_60795_()) {
                return st.m_60815_();
            }
        }
        return false;
    }

    public void setShelterCooldown(int ticks) {
        // Clamped to 0..80, so negative input clears the cooldown.
        this.shelterCooldown = Mth.m_14045_(ticks, 0, 80);
    }

    public boolean isOnShelterCooldown() {
        return this.shelterCooldown > 0;
    }

    // Disable all interactions with the mob
    @Override
    public boolean m_7252_(ItemStack stack) {
        return false; // cannot be leashed
    }

    @Override
    public InteractionResult m_6071_(Player player,
                                          InteractionHand hand) {
        return InteractionResult.PASS; // cannot interact
    }


    private static final EntityDataAccessor<Integer> DATA_MONEY =
            SynchedEntityData.m_135353_(WanderingVillager.class, EntityDataSerializers.f_135028_);

    @Override
    public boolean m_6107_() { // never immobile
        return false;
    }

    /**
     * Does not check canStartSteal itself, so callers must. Navigation is stopped and the "steal"
     * animation is triggered on "controller". The steal resolves 66 ticks later: one started at
     * tick 1000 resolves on the first tick at or after 1066.
     */
    public void startSteal(Player target) {
        this.stealTargetId = target.m_20148_();
        setStealing(true);

        this.m_21573_().m_26573_();
        this.triggerAnim("controller", "steal");

        this.stealAnimEndTick = this.f_19797_ + STEAL_ANIM_TICKS;
    }

    /**
     * Checks run in order: client side, rain under open sky, a missing target id, a missing or
     * dead player, then distance. Each failure ends the steal through abortSteal, with a cooldown
     * except on the client side.
     */
    public void finishStealIfPossible() {
        if (!(m_9236_() instanceof ServerLevel level)) {
            abortSteal(false);
            return;
        }

        // Out in the rain: give up the steal
        if (level.m_46471_() && level.m_46758_(this.m_20183_())) {
            abortSteal(true);
            return;
        }

        if (this.stealTargetId == null) {
            abortSteal(true);
            return;
        }

        Player target = level.m_46003_(this.stealTargetId);
        // The id is cleared before the result is checked, so a later call can't look up the same
        // player again.
        this.stealTargetId = null;

        if (target == null || !target.m_6084_()) {
            abortSteal(true);
            return;
        }
        if (!(target instanceof ServerPlayer)) {
            return;
        }

        // Squared distance is compared with 2.2² = 4.84, so the target must still be within 2.2
        // blocks when the animation ends.
        if (this.m_20280_(target) > 2.2D * 2.2D) {
            abortSteal(true);
            return;
        }

        // The requested amount is 200 + nextInt(501), that is 200..700; stolen is whatever
        // MoneyNbtUtil reports it took.
        long stolen = MoneyNbtUtil.stealUpTo(
                target,
                200 + this.f_19796_.m_188503_(501)
        );

        if (stolen > 0) {
            // The sum is done in long and capped at Integer.MAX_VALUE before the int cast;
            // setMoney then clamps it. For example, 1,999,999,800 + 500 = 2,000,000,300 is stored
            // as 2,000,000,000.
            long newMoney = this.getMoney() + stolen;
            this.setMoney((int) Math.min(Integer.MAX_VALUE, newMoney));
        }

        if (target instanceof ServerPlayer sp) {
            if (stolen > 0) {
                // The red message carries the stolen amount, and the grey one reports that nothing
                // was taken; both are translation keys.
                sp.m_5661_(Component.m_237110_(
                        "message.relief_station.wandering_villager.stolen",
                        stolen
                ).m_130940_(ChatFormatting.RED), true);
            } else {
                sp.m_5661_(Component.m_237115_(
                        "message.relief_station.wandering_villager.no_money"
                ).m_130940_(ChatFormatting.GRAY), true);
            }
        }

        // The full 400-tick cooldown applies even when nothing was stolen.
        this.stealCooldownTicks = STEAL_COOLDOWN_TICKS;
        setStealing(false);
    }

    public boolean isStealOnCooldown() {
        return stealCooldownTicks > 0;
    }

    /**
     * Every condition must pass: not already stealing, no cooldown, server side, not in rain under
     * open sky, and not seeking shelter.
     */
    public boolean canStartSteal() {
        if (isStealing()) return false;
        if (isStealOnCooldown()) return false;
        if (!(m_9236_() instanceof ServerLevel)) return false;

        // can't steal while out in the rain
        if (m_9236_().m_46471_() && m_9236_().m_46758_(this.m_20183_())) return false;

        // no stealing while hiding
        if (isSeekingShelter()) return false;

        return true;
    }

    public void abortSteal(boolean applyCooldown) {
        // Does nothing unless a steal is active, so repeated calls are harmless.
        if (!isStealing()) return;

        setStealing(false);
        stealTargetId = null;
        stealAnimEndTick = -1;

        // stop movement immediately
        this.m_21573_().m_26573_();

        // prevent spamming right after interruption
        if (applyCooldown) this.stealCooldownTicks = Math.max(this.stealCooldownTicks, 40);
    }

    /**
     * Unlike isRainingOnStandPos, this uses the mob's exact position plus its full height instead
     * of a block position plus the rounded-up height.
     */
    public boolean isRainingOnMe() {
        if (!m_9236_().m_46471_()) return false;

        BlockPos headPos = BlockPos.m_274561_(
                this.m_20185_(),
                this.m_20186_() + this.m_20206_(), // head ~ +2 for 1.95 tall
                this.m_20189_()
        );

        // true => sky-exposed => raining matters
        return m_9236_().m_46758_(headPos);
    }

    public boolean isUnderRoofNow() {
        // This is true whenever it isn't raining, even under open sky.
        return !isRainingOnMe();
    }

}
