// Stand-in for net.minecraft.server.level.ServerBossEvent (host class; not the real code).
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** The server's boss bar: the players who see it, its progress and whether it shows. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    // A visible bar is sent to each of its players (ServerPlayer.bossBars); hiding or dropping it removes it there.
    public void m_6543_(ServerPlayer player) { if (players.add(player) && visible) player.bossBars.put(getId(), this); }
    public void m_6539_(ServerPlayer player) { if (players.remove(player)) player.bossBars.remove(getId()); }
    public void m_7706_() { for (ServerPlayer p : new java.util.ArrayList<>(players)) m_6539_(p); }
    public void m_8321_(boolean visible) {
        if (visible == this.visible) return;
        this.visible = visible;
        for (ServerPlayer p : players) { if (visible) p.bossBars.put(getId(), this); else p.bossBars.remove(getId()); }
    }
    public boolean isVisible() { return visible; }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
}
