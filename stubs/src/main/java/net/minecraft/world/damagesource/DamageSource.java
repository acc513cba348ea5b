// Stand-in for net.minecraft.world.damagesource.DamageSource (host class; not the real code).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        if (tag.contains(type.m_135782_())) return true;
        // vanilla's damage_type tag data is not on the classpath; the one tag the mod reads:
        return tag.equals(DamageTypeTags.f_268415_) && (type == DamageTypes.EXPLOSION || type == DamageTypes.PLAYER_EXPLOSION);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type.m_135782_() + ")";
    }
}
