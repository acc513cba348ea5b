// Stand-in for net.minecraft.server.players.PlayerList (host class; not the real code).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The logged-in players; logout keeps each player's saved data by name for the next login. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, Saved> saved = new HashMap<>();

    private record Saved(ResourceKey<Level> dimension, CompoundTag data) {}

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }
    public List<ServerPlayer> getPlayers() { return m_11314_(); }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.m_7755_().getString().equals(name)) return p;
        return null;
    }

    /** Host action: a player joins; a new one starts at the overworld spawn, a returning one gets its saved data. */
    public ServerPlayer login(String name) {
        Saved s = saved.remove(name);
        ServerLevel level = s == null ? null : server.m_129880_(s.dimension());
        if (level == null) level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, name);
        if (s != null) player.load(s.data());
        else moveToSpawn(player, level);
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Host action: the player leaves; its data is saved for the next login. */
    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        saved.put(player.m_7755_().getString(), new Saved(player.m_9236_().m_46472_(), player.saveWithoutId(new CompoundTag())));
        players.remove(player);
    }

    /**
     * Host action: a new player object replaces the old one at its respawn point (or the overworld spawn),
     * then PlayerEvent.Clone and PlayerRespawnEvent are posted.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        ResourceKey<Level> dim = old.m_8963_();
        BlockPos respawnPos = old.m_8961_();
        float angle = old.m_8962_();
        boolean forced = old.m_8964_();
        ServerLevel level = server.m_129880_(dim);
        Optional<Vec3> spot = level != null && respawnPos != null
                ? Player.m_36130_(level, respawnPos, angle, forced, keepEverything) : Optional.empty();
        if (spot.isEmpty()) level = server.overworld();

        int index = players.indexOf(old);
        players.remove(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);

        ServerPlayer player = new ServerPlayer(server, level, old.m_7755_().getString());
        if (spot.isPresent()) {
            player.m_9158_(dim, respawnPos, angle, forced, false);
            player.m_7678_(spot.get().f_82479_, spot.get().f_82480_, spot.get().f_82481_, angle, 0.0F);
        } else {
            moveToSpawn(player, level);
        }
        // Only the persisted-NBT compound of the persistent data carries over to the new player.
        // The real respawn also copies state such as inventory and experience through restoreFrom.
        if (old.getPersistentData().m_128441_(Player.PERSISTED_NBT_TAG)) {
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
        }
        players.add(index < 0 ? players.size() : index, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }

    private static void moveToSpawn(ServerPlayer player, ServerLevel level) {
        BlockPos spawn = level.m_220360_();
        // Puts the player at the exact centre of the level's spawn block, without the random
        // spawn-radius search the real server uses.
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0.0F, 0.0F);
    }
}
