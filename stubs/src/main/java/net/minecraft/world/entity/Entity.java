// Stand-in for net.minecraft.world.entity.Entity (host class; not the real code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public enum RemovalReason {
        KILLED, DISCARDED, CHANGED_DIMENSION
    }

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int tickCount;
    protected final SynchedEntityData f_19804_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private EntityDimensions dimensions;
    private RemovalReason removalReason;
    private boolean shiftKeyDown;
    private boolean silent;
    private int remainingFireTicks;
    private Component customName;
    private CompoundTag persistentData;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private List<Runnable> capListeners;
    private boolean capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    // ---- identity, level, type ----

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int m_19879_() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public RandomSource getRandom() {
        return f_19796_;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.m_20675_());
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    // ---- synched data ----

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    protected void m_8097_() {
    }

    public void m_7350_(EntityDataAccessor<?> key) {
    }

    // ---- ticking and removal ----

    /** The tick; every override calls super first, so the tick count goes up once per tick. */
    public void m_8119_() {
        // Only the tick counter and the fire countdown advance here. The real base tick also
        // handles fire damage, water and portals.
        tickCount = ++f_19797_;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        // The entity stays in its level's entity lists. The real method also tells the level to
        // drop it.
        if (removalReason == null) removalReason = reason;
        if (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) invalidateCaps();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // ---- position, rotation, motion, size ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + dimensions.f_20378_ * scale;
    }

    public double m_20188_() {
        return y + getEyeHeight();
    }

    protected float getEyeHeight() {
        return dimensions.f_20378_ * 0.85F;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored and the current rotation is always used. The real method blends
        // previous and current rotation by it.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public float getBbWidth() {
        return dimensions.f_20377_;
    }

    public AABB m_20191_() {
        double w = dimensions.f_20377_ / 2.0D;
        return new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }

    public double m_20238_(Vec3 pos) {
        double dx = x - pos.f_82479_, dy = y - pos.f_82480_, dz = z - pos.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return m_20238_(other.m_20182_());
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    // ---- state flags ----

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_20067_() {
        return silent;
    }

    public boolean m_20159_() {
        // Always false, because riding is not modelled here. The real method checks whether the
        // entity has a vehicle.
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    // ---- damage and interaction ----

    public boolean m_6673_(DamageSource source) {
        return m_213877_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /**
     * Host: the entity lands after falling fallDistance blocks: the block just under its feet (the one
     * below when that is air) takes the landing through its fallOn, which by default causes full fall damage.
     */
    public void fall(float fallDistance) {
        BlockPos on = BlockPos.m_274561_(x, y - 0.2, z);
        if (level.m_8055_(on).m_60795_() && !level.m_8055_(on.m_7495_()).m_60795_()) on = on.m_7495_();
        net.minecraft.world.level.block.state.BlockState state = level.m_8055_(on);
        state.m_60734_().fallOn(level, state, on, this, fallDistance);
    }

    /**
     * Empty here, while a real entity struck by lightning is set on fire and takes lightning
     * damage.
     */
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
    }

    /** Host: a player's right click on this entity. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public void m_213846_(Component message) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always plays in the HOSTILE category. The real method uses the entity's own sound
        // source, which defaults to neutral.
        if (!silent) level.m_6263_(null, x, y, z, sound, SoundSource.HOSTILE, volume, pitch);
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32010_(10);
        level.m_7967_(item);
        return item;
    }

    // ---- persistent data, capabilities, save/load ----

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    private Map<ResourceLocation, ICapabilityProvider> caps() {
        // Capabilities are gathered lazily on first use, where the real Forge entity gathers them
        // at the end of its constructor.
        if (caps == null) {
            AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            caps = new LinkedHashMap<>(event.getCapabilities());
            capListeners = new ArrayList<>(event.getListeners());
        }
        return caps;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capsValid) {
            for (ICapabilityProvider provider : caps().values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        caps();
        capsValid = false;
        capListeners.forEach(Runnable::run);
    }

    public void reviveCaps() {
        capsValid = true;
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position, rotation and UUID use their own keys here instead of the real Pos and Rotation
        // lists and the UUID int array. Data saved by this class therefore does not have the
        // layout of real entity saves.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128356_("UUIDMost", uuid.getMostSignificantBits());
        tag.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
        tag.m_128365_("ForgeData", getPersistentData());
        CompoundTag capsTag = new CompoundTag();
        caps().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable s) capsTag.m_128365_(key.toString(), (Tag) s.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", capsTag);
        m_7380_(tag);
        return tag;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void load(CompoundTag tag) {
        m_7678_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        if (tag.m_128441_("UUIDMost")) uuid = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        CompoundTag capsTag = tag.m_128469_("ForgeCaps");
        caps().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable s && capsTag.m_128441_(key.toString())) s.deserializeNBT(capsTag.m_128469_(key.toString()));
        });
        m_7378_(tag);
    }
}
