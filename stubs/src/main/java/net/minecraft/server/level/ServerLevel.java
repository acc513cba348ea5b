// Stand-in for net.minecraft.server.level.ServerLevel (host class; not the real code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private BlockPos sharedSpawn = new BlockPos(0, 64, 0);
    private int rainTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    @Override public Difficulty m_46791_() { return server.getDifficulty(); }

    /** The logged-in players whose level is this one. */
    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : server.getPlayerList().getPlayers()) if (p.m_9236_() == this) out.add(p);
        return out;
    }

    public BlockPos m_220360_() { return sharedSpawn; }
    /**
     * The angle is ignored in this stub; Minecraft stores it with the spawn position.
     */
    public void setDefaultSpawnPos(BlockPos pos, float angle) { sharedSpawn = pos.m_7949_(); }

    /** Rain lasts rainTime ticks (until changed when 0). */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        // The clear time is ignored in this stub and weather never changes by itself, so rain set
        // with a rainTime of 0 lasts until this is called again; Minecraft keeps the clear and
        // thunder timers and cycles the weather.
        this.raining = raining;
        this.thundering = raining && thundering;
        this.rainTime = raining ? rainTime : 0;
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // This sends nothing and always returns 0, whereas Minecraft sends the particles and
        // returns the number of players it sent them to.
        return 0;
    }

    private final java.util.Map<net.minecraft.world.entity.Entity, java.util.Set<ServerPlayer>> seenBy = new java.util.HashMap<>();

    /**
     * Entity tracking: a player within the entity type's tracking range (chunks x 16 blocks, horizontally) starts
     * seeing it (startSeenByPlayer); one who leaves that range or the level, or the entity's removal, stops it.
     */
    private void updateTracking() {
        List<ServerPlayer> here = players();
        for (var it = seenBy.entrySet().iterator(); it.hasNext(); ) {
            var entry = it.next();
            net.minecraft.world.entity.Entity e = entry.getKey();
            if (!e.m_213877_() && entities.get(e.m_19879_()) == e) continue;
            for (ServerPlayer p : new ArrayList<>(entry.getValue())) e.m_6452_(p);
            it.remove();
        }
        for (net.minecraft.world.entity.Entity e : new ArrayList<>(entities.values())) {
            if (e.m_213877_()) continue;
            java.util.Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new java.util.LinkedHashSet<>());
            // Minecraft also caps this range by the server's view distance and asks the entity
            // whether it is broadcast to that player; this stub compares only the horizontal
            // distance with the type's range.
            double range = e.getType().m_20681_() * 16.0D;
            for (ServerPlayer p : here) {
                double dx = p.m_20185_() - e.m_20185_(), dz = p.m_20189_() - e.m_20189_();
                boolean near = dx * dx + dz * dz <= range * range;
                if (near && seen.add(p)) e.m_6457_(p);
                else if (!near && seen.remove(p)) e.m_6452_(p);
            }
            for (ServerPlayer p : new ArrayList<>(seen)) {
                if (!here.contains(p)) { seen.remove(p); e.m_6452_(p); }
            }
        }
    }

    /** One game tick: LevelTickEvent START, time and weather, due block ticks, entities, LevelTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, () -> true));
        gameTime++;
        // Day time always advances here; in Minecraft it advances only while the daylight cycle
        // game rule is on.
        dayTime++;
        if (raining && rainTime > 0 && --rainTime == 0) raining = thundering = false;

        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) if (t.due() <= gameTime) due.add(t);
        scheduledTicks.removeAll(due);
        due.sort(Comparator.comparingLong(ScheduledTick::due));
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.block())) state.tick(this, t.pos(), f_46441_);
        }

        tickEntities();
        updateTracking();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, () -> true));
    }
}
