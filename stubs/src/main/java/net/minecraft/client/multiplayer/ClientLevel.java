// Stand-in for net.minecraft.client.multiplayer.ClientLevel (host class; not the real code).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// The client's view of the server level its player is in (same JVM): it holds its own copy of each of that level's entities.
public class ClientLevel extends Level {
    private final Level serverLevel;
    private final List<Consumer<ClientLevel>> packets = new ArrayList<>();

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

    public Iterable<Entity> m_104735_() { return getEntities(); }

    /** Host: a packet the server sent about this level's entities; handled on the next client tick, after the entities. */
    public void receive(Consumer<ClientLevel> packet) { packets.add(packet); }

    /**
     * Stands in for the server's entity packets (once per client tick): each entity of the server level gets a
     * copy made from its type with its id, given its position, rotation, motion, data, health, hurt time,
     * movement speed and using-item state;
     * copies of entities gone from the server level are removed. Then the received packets are handled.
     */
    public void syncEntities() {
        Set<Integer> seen = new HashSet<>();
        for (Entity from : serverLevel.getEntities()) {
            Entity copy = entities.get(from.m_19879_());
            if (copy == null) {
                copy = from.getType().m_20615_(this);
                if (copy == null) continue;
                copy.setId(from.m_19879_());
                m_7967_(copy);
            }
            seen.add(from.m_19879_());
            copy.m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
            copy.m_20256_(from.m_20184_());
            copy.getEntityData().assignValues(from.getEntityData());
            if (copy instanceof LivingEntity living && from instanceof LivingEntity server) {
                living.m_21153_(server.m_21223_());
                living.f_20916_ = server.f_20916_;
                living.copyUsingItem(server);
                AttributeInstance speed = living.m_21051_(Attributes.f_22279_), source = server.m_21051_(Attributes.f_22279_);
                if (speed != null && source != null) {
                    speed.m_22100_(source.m_22115_());
                    speed.modifiers.clear();
                    speed.modifiers.putAll(source.modifiers);
                }
            }
        }
        entities.values().removeIf(copy -> {
            if (seen.contains(copy.m_19879_())) return false;
            copy.m_142687_(Entity.RemovalReason.DISCARDED);
            return true;
        });
        List<Consumer<ClientLevel>> handled = new ArrayList<>(packets);
        packets.clear();
        handled.forEach(packet -> packet.accept(this));
    }
}
