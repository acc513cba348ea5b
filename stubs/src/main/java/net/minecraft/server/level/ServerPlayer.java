// Stand-in for net.minecraft.server.level.ServerPlayer (host class; not the real code).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;
    /** Boss bars this player's client was sent (added on show, dropped on hide), by id. */
    public final java.util.Map<java.util.UUID, net.minecraft.world.BossEvent> bossBars = new java.util.LinkedHashMap<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_240418_(Component message, boolean overlay) {
        // Only stores the message in a list; the real method sends it to the player's client
        // connection.
        messages.add(message);
    }

    public void m_8999_(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        ServerLevel old = m_284548_();
        if (newLevel == old) {
            m_7678_(x, y, z, yRot, xRot);
            return;
        }
        setLevel(newLevel);
        m_7678_(x, y, z, yRot, xRot);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    private final java.util.Set<net.minecraft.resources.ResourceLocation> doneAdvancements = new java.util.HashSet<>();

    /** Host: the player completes an advancement; the first time, AdvancementEvent.AdvancementEarnEvent is posted. */
    public boolean awardAdvancement(net.minecraft.advancements.Advancement advancement) {
        if (!doneAdvancements.add(advancement.m_138327_())) return false;
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent(this, advancement));
        return true;
    }

    // ---- respawn point ----

    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public float m_8962_() {
        return respawnAngle;
    }

    public boolean m_8964_() {
        return respawnForced;
    }

    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            dimension = Level.f_46428_;
            angle = 0.0F;
            forced = false;
        }
        // sendMessage is ignored here. The real method sends the player a spawn-set chat message
        // when asked and the point changed, and Forge also posts a spawn-set event that can cancel
        // the change.
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
        this.respawnAngle = angle;
        this.respawnForced = forced;
    }

    // ---- save/load ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (respawnPosition != null) {
            tag.m_128405_("SpawnX", respawnPosition.m_123341_());
            tag.m_128405_("SpawnY", respawnPosition.m_123342_());
            tag.m_128405_("SpawnZ", respawnPosition.m_123343_());
            tag.m_128379_("SpawnForced", respawnForced);
            tag.m_128350_("SpawnAngle", respawnAngle);
            tag.m_128359_("SpawnDimension", respawnDimension.m_135782_().toString());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("SpawnX")) {
            m_9158_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("SpawnDimension"))),
                    new BlockPos(tag.m_128451_("SpawnX"), tag.m_128451_("SpawnY"), tag.m_128451_("SpawnZ")),
                    tag.m_128457_("SpawnAngle"), tag.m_128471_("SpawnForced"), false);
        }
    }
}
