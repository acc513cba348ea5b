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

    public void m_6543_(ServerPlayer player) { players.add(player); }
    public void m_6539_(ServerPlayer player) { players.remove(player); }
    public void m_7706_() { players.clear(); }
    public void m_8321_(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }
}
