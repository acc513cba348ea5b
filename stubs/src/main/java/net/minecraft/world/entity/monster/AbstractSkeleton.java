// Stand-in for net.minecraft.world.entity.monster.AbstractSkeleton (host class; not the real code).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    @Override
    public void m_6504_(LivingEntity target, float power) {}

    /** A new skeleton is handed its default gear (and its enchantments) for the local difficulty. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData spawnData, CompoundTag dataTag) {
        spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
        m_213945_(f_19796_, difficulty);
        m_213946_(f_19796_, difficulty);
        return spawnData;
    }
}
