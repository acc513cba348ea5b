/*
 * Keeps deaths in the chaos dimension from sending players out of it. When a player dies there
 * without a working respawn point in that dimension, the death handler saves their current respawn
 * point in the player's persisted tag and forces a respawn at the chaos safe spawn. The respawn
 * handler then reads the saved point back and restores it, so the forced point lasts for only one
 * respawn. A login handler runs once per player to clear a forced chaos respawn point left from
 * before, then marks the player so it never runs again.
 */
package com.example.reliefstation.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station")
public final class ChaosRespawnHandler {

    /**
     * Set once the login reset has run, so later logins skip it.
     */
    private static final String MIGRATED_KEY = "relief_station.chaos_respawn_migrated";
    private static final String PREVIOUS_RESPAWN_KEY = "relief_station.respawn_before_chaos";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Forge copies this sub-tag to the respawned player, so the markers kept here survive
        // death. Reading a missing compound gives a new empty one, which is why the tag is written
        // back after changes.
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (persisted.m_128471_(MIGRATED_KEY)) {
            return;
        }
        // One-time reset of a forced chaos respawn point back to the overworld default.
        if (player.m_8963_() == ModDimensions.CHAOS_LEVEL && player.m_8964_()) {
            player.m_9158_(Level.f_46428_, null, 0.0F, false, false);
        }
        persisted.m_128379_(MIGRATED_KEY, true);
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Lowest priority lets every higher-priority handler run before the respawn point is changed.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (player.m_9236_().m_46472_() != ModDimensions.CHAOS_LEVEL) {
            return;
        }
        ServerLevel chaos = player.m_284548_();
        BlockPos respawn = player.m_8961_();
        // A chaos respawn point counts only if it is set, is in the chaos dimension and still
        // resolves to a usable spot. Otherwise the forced safe spawn takes over.
        boolean hasValidChaosRespawn = player.m_8963_() == ModDimensions.CHAOS_LEVEL
                && respawn != null
                && Player.m_36130_(
                        chaos,
                        respawn,
                        player.m_8962_(),
                        player.m_8964_(),
                        true
                ).isPresent();
        if (hasValidChaosRespawn) {
            return;
        }

        BlockPos safeSpawn = ModDimensions.getChaosSpawn(chaos);
        // Keep the respawn point the forced one replaces; it is given back once the player has respawned.
        CompoundTag previous = new CompoundTag();
        // If no respawn point was set, the saved tag stays empty. On respawn no pos is found, so
        // the overworld default is restored with angle 0 and not forced.
        if (respawn != null) {
            previous.m_128359_("dimension", player.m_8963_().m_135782_().toString());
            previous.m_128356_("pos", respawn.m_121878_());
            previous.m_128350_("angle", player.m_8962_());
            previous.m_128379_("forced", player.m_8964_());
        }
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128365_(PREVIOUS_RESPAWN_KEY, previous);
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        // Without a usable respawn point in the chaos dimension, respawn at a safe surface spot there.
        player.m_9158_(ModDimensions.CHAOS_LEVEL, safeSpawn, 0.0F, true, false);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (!persisted.m_128441_(PREVIOUS_RESPAWN_KEY)) {
            return;
        }
        // The forced chaos respawn served this one respawn: the earlier respawn point comes back.
        CompoundTag previous = persisted.m_128469_(PREVIOUS_RESPAWN_KEY);
        persisted.m_128473_(PREVIOUS_RESPAWN_KEY);
        // The position was packed into a single long at death, and unpacking it gives back the
        // same block coordinates.
        BlockPos pos = previous.m_128441_("pos") ? BlockPos.m_122022_(previous.m_128454_("pos")) : null;
        player.m_9158_(pos == null ? Level.f_46428_
                        : ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(previous.m_128461_("dimension"))),
                pos, previous.m_128457_("angle"), previous.m_128471_("forced"), false);
    }

    private ChaosRespawnHandler() {
    }
}
