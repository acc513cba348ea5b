/*
 * Registers spawn placement rules for four custom mobs, all as ground spawns checked against the
 * heightmap that ignores leaves. The wandering villager uses its own canSpawn check, while the
 * wandering zombie, skeleton and creeper reuse the standard monster spawn rules.
 */
package com.example.reliefstation.worldgen;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ModSpawns {

    private ModSpawns(){}

    public static void registerSpawnPlacements(){
        SpawnPlacements.register(
                ModEntities.WANDERING_VILLAGER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ModSpawns::canSpawn
        );
        SpawnPlacements.register(
                ModEntities.WANDERING_ZOMBIE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules
        );

        SpawnPlacements.register(
                ModEntities.WANDERING_SKELETON.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules
        );
        SpawnPlacements.register(
                ModEntities.WANDERING_CREEPER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules
        );
    }

    /**
     * Requires a solid block under pos, air at pos and at the block above so a two-block-tall
     * space is free, and no fluid at pos. Each check returns false as soon as it fails.
     */
    public static boolean canSpawn(EntityType<WanderingVillager> type, ServerLevelAccessor level,
                                   MobSpawnType reason, BlockPos pos, RandomSource random){

        if(!level.getBlockState(pos.below()).isSolid()) return false;
        if(!level.getBlockState(pos).isAir()) return false;
        if(!level.getBlockState(pos.above()).isAir()) return false;
        if(!level.getFluidState(pos).isEmpty()) return false;

        // Sky light at pos must be at least 8: an open spot with sky light 15 passes, and a
        // covered spot reading 7 fails.
        return level.getBrightness(LightLayer.SKY, pos) >= 8;
    }

}
