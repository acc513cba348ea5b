// Stand-in for net.minecraft.world.entity.monster.Monster (host class; not the real code).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 2.0D);
    }

    /** Dark (no block light) and standing on a solid block. */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level,
                                                 MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Difficulty and sky light play no part here, while Minecraft also refuses peaceful worlds
        // and spots lit too brightly by the sky.
        return level.getBrightness(LightLayer.BLOCK, pos) == 0 && level.getBlockState(pos.below()).isSolid();
    }
}
