// Stand-in for net.minecraft.world.level.Level (host class; not the real code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Block states by position (air elsewhere), entities by id, time and weather. */
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> OVERWORLD = f_46428_;
    private static final int MIN_Y = -64, MAX_Y = 320;

    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_ = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime, dayTime;
    protected boolean raining, thundering;
    protected Holder<Biome> biome = Holder.direct(new Biome(0.8F));
    private DamageSources damageSources;

    protected record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public ResourceKey<Level> dimension() { return m_46472_(); }
    public boolean m_5776_() { return f_46443_; }
    public boolean isClientSide() { return m_5776_(); }
    public RandomSource m_213780_() { return f_46441_; }
    public MinecraftServer m_7654_() { return null; }
    public MinecraftServer getServer() { return m_7654_(); }
    /**
     * Fixed at NORMAL here, while Minecraft reads it from the world's settings.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    /**
     * Built from the difficulty alone, while Minecraft also weighs day time, moon phase and time
     * spent in the chunk.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }
    /**
     * Fixed build limits for every dimension, while Minecraft takes them from the dimension type.
     */
    public int m_141937_() { return MIN_Y; }
    public int m_151558_() { return MAX_Y; }

    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }

    // ---- blocks ----
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        // Air at every unset position, while Minecraft returns void air outside the build height.
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    /** Flag 1 tells the neighbours; onRemove/onPlace run whenever the state changes. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Stores states at any height, while Minecraft refuses positions outside the build height;
        // flag 2 is not read here.
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        if (!f_46443_) {
            old.onRemove(this, pos, state, false);
            state.onPlace(this, pos, old, false);
        }
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                m_8055_(n).neighborChanged(this, n, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /** Breaks the block; with drop, the block's drops are spawned as item entities. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && !f_46443_) Block.dropResources(state, this, pos);
        // Always leaves air, while Minecraft leaves the position's fluid, so a waterlogged block
        // becomes water, and plays break effects.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) { blockEntities.put(be.m_58899_(), be); }

    /**
     * A new empty chunk on each call, unlike Minecraft, which returns the loaded chunk.
     */
    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(); }

    /** Scheduled block ticks run on the server level's tick at their game time; one per position and block. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        for (ScheduledTick t : scheduledTicks) if (t.pos().equals(pos) && t.block() == block) return;
        scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    // ---- heights, sky, light, weather ----
    /** One above the highest non-air block of the column, or the bottom of the world. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The type is ignored and every non-air block counts, while in Minecraft each heightmap
        // type has its own rule for which blocks count.
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            BlockState s = blocks.get(new BlockPos(x, y, z));
            if (s != null && !s.m_60795_()) return y + 1;
        }
        return MIN_Y;
    }
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), getHeight(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    public boolean canSeeSky(BlockPos pos) { return pos.m_123342_() >= getHeight(null, pos.m_123341_(), pos.m_123343_()); }

    /** Sky light is 15 where the sky is visible, block light is not simulated. */
    public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && canSeeSky(pos) ? 15 : 0; }

    /**
     * One biome for the whole level, while Minecraft varies it by position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    public long m_46467_() { return gameTime; }
    public long getGameTime() { return m_46467_(); }
    public long m_46468_() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }

    public boolean m_46471_() { return raining; }
    public boolean m_46470_() { return thundering; }
    public boolean m_46758_(BlockPos pos) {
        return raining && canSeeSky(pos) && !biome.m_203334_().m_198904_(pos);
    }

    // ---- sounds and particles: nothing is heard or drawn ----
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    // ---- explosions ----
    public enum ExplosionInteraction { MOB }

    /** Hurts every other entity within twice the radius, more the closer it is; blocks are left as they are. */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        if (f_46443_) return;
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        DamageSource damage = m_269111_().m_269036_(source, source);
        for (Entity e : m_6443_(Entity.class, new AABB(center, center).m_82400_(reach + 1), e -> e != source)) {
            // Uses distance only, while Minecraft also scales impact by how much of the entity the
            // blast reaches unblocked.
            double impact = 1.0 - Math.sqrt(e.m_20238_(center)) / reach;
            if (impact > 0) e.m_6469_(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
    }

    // ---- entities ----
    public abstract List<? extends Player> players();

    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** Entities of this level (players included) that are not removed. */
    public List<Entity> getEntities() {
        List<Entity> out = new ArrayList<>(players());
        for (Entity e : entities.values()) if (!e.m_213877_()) out.add(e);
        return out;
    }

    public Entity m_6815_(int id) {
        for (Entity e : getEntities()) if (e.m_19879_() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    /** Nearest non-spectator player within distance of the entity (any distance when negative). */
    public Player m_45930_(Entity from, double distance) {
        Player best = null;
        double bestSq = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            if (p.m_5833_()) continue;
            double d = p.m_20238_(from.m_20182_());
            if (d < bestSq) { bestSq = d; best = p; }
        }
        return best;
    }

    public Player m_46003_(UUID id) {
        for (Player p : players()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** Drops removed non-player entities from the map and ticks the rest. */
    protected void tickEntities() {
        for (Entity e : new ArrayList<>(entities.values())) if (!e.m_213877_()) e.m_8119_();
        Iterator<Entity> it = entities.values().iterator();
        while (it.hasNext()) if (it.next().m_213877_()) it.remove();
    }
}
