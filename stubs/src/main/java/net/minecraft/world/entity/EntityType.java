// Stand-in for net.minecraft.world.entity.EntityType (host class; not the real code).
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Makes entity types from a factory, category and size, registers the declared ones under the
 * minecraft namespace, and creates and spawns entities from them.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = v("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> f_20461_ = v("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<Villager> f_20492_ = v("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<Zombie> f_20501_ = v("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Skeleton> f_20524_ = v("skeleton", Skeleton::new, 0.6F, 1.99F);
    public static final EntityType<Creeper> f_20558_ = v("creeper", Creeper::new, 0.6F, 1.7F);
    /**
     * Types made by the one-argument v have no factory and a 0.6 by 1.8 size, so m_20615_ and
     * spawn return null for them, unlike Minecraft, where fox, pig and the rest create their
     * entity at its own size.
     */
    public static final EntityType<?> f_20452_ = v("fox"), f_20453_ = v("ghast"), f_20455_ = v("guardian"),
            f_20456_ = v("hoglin"), f_20457_ = v("horse"), f_20458_ = v("husk"), f_20460_ = v("iron_golem"),
            f_20466_ = v("llama"), f_20468_ = v("magma_cube"), f_20479_ = v("spider"), f_20480_ = v("squid"),
            f_20481_ = v("stray"), f_20482_ = v("strider"), f_20488_ = v("trader_llama"), f_20490_ = v("turtle"),
            f_20493_ = v("vindicator"), f_20494_ = v("wandering_trader"), f_20495_ = v("witch"),
            f_20496_ = v("wither"), f_20497_ = v("wither_skeleton"), f_20499_ = v("wolf"), f_20500_ = v("zoglin"),
            f_20503_ = v("mule"), f_20504_ = v("mooshroom"), f_20505_ = v("ocelot"), f_20507_ = v("panda"),
            f_20508_ = v("parrot"), f_20509_ = v("phantom"), f_20510_ = v("pig"), f_20511_ = v("piglin"),
            f_20512_ = v("piglin_brute"), f_20513_ = v("pillager"), f_20514_ = v("polar_bear"),
            f_20516_ = v("pufferfish"), f_20517_ = v("rabbit"), f_20518_ = v("ravager"), f_20519_ = v("salmon"),
            f_20520_ = v("sheep"), f_20521_ = v("shulker"), f_20523_ = v("silverfish"),
            f_20525_ = v("skeleton_horse"), f_20526_ = v("slime"), f_20528_ = v("snow_golem"),
            f_20530_ = v("zombie_villager"), f_20531_ = v("zombified_piglin"), f_20549_ = v("bat"),
            f_20550_ = v("bee"), f_20551_ = v("blaze"), f_20553_ = v("cat"), f_20554_ = v("cave_spider"),
            f_20555_ = v("chicken"), f_20557_ = v("cow"), f_20559_ = v("dolphin"), f_20560_ = v("donkey"),
            f_20562_ = v("drowned"), f_20563_ = v("elder_guardian"), f_20565_ = v("ender_dragon"),
            f_20566_ = v("enderman"), f_20567_ = v("endermite"), f_20568_ = v("evoker"),
            f_147034_ = v("glow_squid"), f_147035_ = v("goat"), f_147039_ = v("axolotl"), f_217012_ = v("frog"),
            f_217013_ = v("tadpole"), f_217014_ = v("allay"), f_217015_ = v("warden"), f_271264_ = v("sniffer");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private String descriptionId;
    private int trackingRange = 5;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    /** How far (in chunks) players see this type tracked. */
    public int m_20681_() {
        return trackingRange;
    }

    /** Host: creates the entity at the block's bottom centre, finalizes its spawn if it is a mob, and adds it. */
    public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType reason) {
        return spawn(level, pos, reason, null);
    }

    /** Host: as spawn, with beforeSpawn run on the new entity before its spawn is finalized (e.g. to seed its random). */
    public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType reason,
                   java.util.function.Consumer<T> beforeSpawn) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (beforeSpawn != null) beforeSpawn.accept(entity);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        level.m_7967_(entity);
        return entity;
    }

    private static EntityType<?> v(String id) {
        return v(id, null, 0.6F, 1.8F);
    }

    private static <T extends Entity> EntityType<T> v(String id, EntityFactory<T> factory, float width, float height) {
        // Every declared type gets MobCategory.MISC and a tracking range of 5 here, unlike
        // Minecraft, where mobs get categories such as MONSTER or CREATURE and types set their own
        // ranges, such as 32 for players.
        EntityType<T> type = new EntityType<>(factory, MobCategory.MISC, EntityDimensions.m_20395_(width, height));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            descriptionId = key == null ? "entity.unregistered" : "entity." + key.m_135827_() + "." + key.m_135815_();
        }
        return descriptionId;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20702_(int range) {
            trackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            // The interval is ignored, unlike Minecraft, which keeps it as the type's update
            // interval.
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(factory, category, dimensions);
            type.trackingRange = trackingRange;
            return type;
        }
    }
}
