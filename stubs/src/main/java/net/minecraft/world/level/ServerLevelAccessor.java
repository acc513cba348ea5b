// Stand-in for net.minecraft.world.level.ServerLevelAccessor (host class; not the real code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends BlockGetter {
    ServerLevel getLevel();

    int getBrightness(LightLayer layer, BlockPos pos);
}
