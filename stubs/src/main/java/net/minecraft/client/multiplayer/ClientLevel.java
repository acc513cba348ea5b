// Stand-in for net.minecraft.client.multiplayer.ClientLevel (host class; not the real code).
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// The client's view of the server level its player is in (same JVM): it shows that level's entities.
public class ClientLevel extends Level {
    private final Level serverLevel;

    public ClientLevel(Level serverLevel) {
        super(serverLevel.m_46472_(), true);
        this.serverLevel = serverLevel;
    }

    public Level getServerLevel() { return serverLevel; }

    @Override
    public List<LocalPlayer> players() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player != null && player.m_9236_() == this ? List.of(player) : List.of();
    }

    public Iterable<Entity> m_104735_() { return serverLevel.getEntities(); }
}
