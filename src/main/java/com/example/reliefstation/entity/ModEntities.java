/*
 * Registers eight entity types under the relief_station namespace through a Forge deferred
 * register. Each entry is a supplier, so the type is built only when the register fires. The
 * RegistryObject fields are handles that the attribute and renderer subscribers resolve with get()
 * once registration has run. Each builder pairs a constructor reference with a mob category, then
 * sets a hitbox size (width, height), a tracking range and an update interval, and builds with the
 * entry's id.
 */
package com.example.reliefstation.entity;

import com.example.reliefstation.entity.custom.Herobrine;
import com.example.reliefstation.entity.custom.MaggotRice;
import com.example.reliefstation.entity.custom.SpriteManFullBody;
import com.example.reliefstation.entity.custom.WanderingArrow;
import com.example.reliefstation.entity.custom.WanderingCreeper;
import com.example.reliefstation.entity.custom.WanderingSkeleton;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.entity.custom.WanderingZombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Entries exist only once this register is added to the mod event bus; the second argument is
     * the namespace that prefixes every name below.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "relief_station");

    /**
     * A 0.6 by 1.95 hitbox with tracking range 10 and an update interval of 3 ticks; most of the
     * mobs below reuse the 3-tick interval.
     */
    public static final RegistryObject<EntityType<WanderingVillager>> WANDERING_VILLAGER = ENTITY_TYPES.register("wandering_villager",
            () -> EntityType.Builder.m_20704_(WanderingVillager::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f).m_20702_(10).m_20717_(3).m_20712_("wandering_villager"));

    /**
     * The 0.4 by 0.2 box makes this a low, flat creature, and its tracking range of 8 is narrower
     * than the villager's 10.
     */
    public static final RegistryObject<EntityType<MaggotRice>> MAGGOT_RICE = ENTITY_TYPES.register("maggot_rice",
            () -> EntityType.Builder.m_20704_(MaggotRice::new, MobCategory.CREATURE)
                    .m_20699_(0.4f, 0.2f).m_20702_(8).m_20717_(3).m_20712_("maggot_rice"));

    public static final RegistryObject<EntityType<SpriteManFullBody>> SPRITE_MAN_FULL_BODY = ENTITY_TYPES.register("sprite_man_full_body",
            () -> EntityType.Builder.m_20704_(SpriteManFullBody::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 2.0f).m_20702_(10).m_20717_(3).m_20712_("sprite_man_full_body"));

    public static final RegistryObject<EntityType<Herobrine>> HEROBRINE = ENTITY_TYPES.register("herobrine",
            () -> EntityType.Builder.m_20704_(Herobrine::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20702_(10).m_20717_(3).m_20712_("herobrine"));

    /**
     * The explicit type witness gives the builder WanderingArrow as its type argument; as a MISC
     * entity it uses a 0.5 cube, a short tracking range of 4 and an update interval of 20 ticks,
     * far sparser than the mobs' 3.
     */
    public static final RegistryObject<EntityType<WanderingArrow>> WANDERING_ARROW = ENTITY_TYPES.register("wandering_arrow",
            () -> EntityType.Builder.<WanderingArrow>m_20704_(WanderingArrow::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20702_(4).m_20717_(20).m_20712_("wandering_arrow"));

    /**
     * The three hostile wandering mobs share the MONSTER category, range 8 and interval 3, and
     * differ only in hitbox height: 1.95, 1.99 and 1.7.
     */
    public static final RegistryObject<EntityType<WanderingZombie>> WANDERING_ZOMBIE = ENTITY_TYPES.register("wandering_zombie",
            () -> EntityType.Builder.m_20704_(WanderingZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8).m_20717_(3).m_20712_("wandering_zombie"));

    public static final RegistryObject<EntityType<WanderingSkeleton>> WANDERING_SKELETON = ENTITY_TYPES.register("wandering_skeleton",
            () -> EntityType.Builder.m_20704_(WanderingSkeleton::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.99f).m_20702_(8).m_20717_(3).m_20712_("wandering_skeleton"));

    public static final RegistryObject<EntityType<WanderingCreeper>> WANDERING_CREEPER = ENTITY_TYPES.register("wandering_creeper",
            () -> EntityType.Builder.m_20704_(WanderingCreeper::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.7f).m_20702_(8).m_20717_(3).m_20712_("wandering_creeper"));

}
