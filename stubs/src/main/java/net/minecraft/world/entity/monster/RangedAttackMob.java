// Stand-in for net.minecraft.world.entity.monster.RangedAttackMob (host class; not the real code).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    void m_6504_(LivingEntity target, float power);
}
