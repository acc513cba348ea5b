/*
 * Holds the registry keys for the chaos level, its dimension type and two biomes, and picks a
 * spawn point in that level. getChaosSpawn first checks the shared spawn column, then square rings
 * around it out to 32 blocks, testing each column with getSafeSurfacePosition. That method reads
 * the surface through getSurfacePosition. It rejects columns that are too low or too high, sit
 * over bedrock or a weak floor, or are blocked by fluid or collision at feet or head height.
 */
package com.example.reliefstation.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public class ModDimensions {

    /**
     * The ring search limit: radii 1 to 32 plus the centre make a 65 by 65 square, so up to 4225
     * columns are checked.
     */
    private static final int SPAWN_SEARCH_RADIUS = 32;
    /**
     * The feet must be at least this many blocks above the level's minimum build height.
     */
    private static final int BEDROCK_FLOOR_CLEARANCE = 6;

    public static final ResourceKey<Level> CHAOS_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("relief_station", "chaos")
    );

    public static final ResourceKey<DimensionType> CHAOS_TYPE = ResourceKey.m_135785_(
            Registries.f_256787_,
            new ResourceLocation("relief_station", "chaos")
    );

    public static final ResourceKey<Biome> BLOOD_FIELD = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("relief_station", "blood_field")
    );

    public static final ResourceKey<Biome> BLOOD_RIVER = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("relief_station", "blood_river")
    );

    /**
     * Finds a safe surface position near the shared spawn, searching outward in square rings.
     * If none is found, falls back to the surface at the spawn column, raised above the bedrock floor.
     */
    public static BlockPos getChaosSpawn(ServerLevel level) {
        BlockPos spawnPos = level.m_220360_();
        BlockPos fallback = getSurfacePosition(level, spawnPos.m_123341_(), spawnPos.m_123343_());

        BlockPos safeSpawn = getSafeSurfacePosition(level, spawnPos.m_123341_(), spawnPos.m_123343_());
        if (safeSpawn != null) {
            return safeSpawn;
        }

        // A ring of radius r covers the full top and bottom rows (2r+1 columns each) and the side
        // columns without their corners (2r-1 each), 8r columns in all. For example, radius 1
        // checks the 8 neighbours of the centre.
        for (int radius = 1; radius <= SPAWN_SEARCH_RADIUS; radius++) {
            for (int offset = -radius; offset <= radius; offset++) {
                safeSpawn = getSafeSurfacePosition(level, spawnPos.m_123341_() + offset, spawnPos.m_123343_() - radius);
                if (safeSpawn != null) return safeSpawn;
                safeSpawn = getSafeSurfacePosition(level, spawnPos.m_123341_() + offset, spawnPos.m_123343_() + radius);
                if (safeSpawn != null) return safeSpawn;
            }
            for (int offset = -radius + 1; offset < radius; offset++) {
                safeSpawn = getSafeSurfacePosition(level, spawnPos.m_123341_() - radius, spawnPos.m_123343_() + offset);
                if (safeSpawn != null) return safeSpawn;
                safeSpawn = getSafeSurfacePosition(level, spawnPos.m_123341_() + radius, spawnPos.m_123343_() + offset);
                if (safeSpawn != null) return safeSpawn;
            }
        }

        int minimumY = level.m_141937_() + BEDROCK_FLOOR_CLEARANCE;
        // Example: with a minimum build height of -64, the lowest allowed Y is -58. A fallback
        // surface at -63 is raised to -58, while one at 70 is kept.
        return fallback.m_123342_() < minimumY ? fallback.m_175288_(minimumY) : fallback;
    }

    private static BlockPos getSurfacePosition(ServerLevel level, int x, int z) {
        BlockPos lookup = new BlockPos(x, 0, z);
        // Loads the chunk that holds this column first, so the heightmap read below reflects
        // generated terrain.
        level.m_46745_(lookup);
        // The heightmap position is the first block above the highest motion-blocking block,
        // ignoring leaves, so it serves as the feet position.
        return level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, lookup);
    }

    private static BlockPos getSafeSurfacePosition(ServerLevel level, int x, int z) {
        BlockPos feet = getSurfacePosition(level, x, z);
        if (
                feet.m_123342_() < level.m_141937_() + BEDROCK_FLOOR_CLEARANCE
                        || feet.m_123342_() >= level.m_151558_() - 1
        ) {
            return null;
        }
        BlockPos floor = feet.m_7495_();
        BlockState floorState = level.m_8055_(floor);
        if (floorState.m_60713_(Blocks.f_50752_) || !floorState.m_60783_(level, floor, Direction.UP)) {
            return null;
        }
        if (
                !level.m_6425_(feet).m_76178_()
                        || !level.m_6425_(feet.m_7494_()).m_76178_()
        ) {
            return null;
        }
        if (
                !level.m_8055_(feet).m_60812_(level, feet).m_83281_()
                        || !level.m_8055_(feet.m_7494_()).m_60812_(level, feet.m_7494_()).m_83281_()
        ) {
            return null;
        }
        return feet;
    }

    private ModDimensions() {
    }
}
