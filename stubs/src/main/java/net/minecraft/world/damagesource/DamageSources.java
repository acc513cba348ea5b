// Stand-in for net.minecraft.world.damagesource.DamageSources (host class; not the real code).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static DamageSource of(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(type, direct, causing);
    }

    public DamageSource m_269264_() {
        return of(DamageTypes.GENERIC, null, null);
    }

    public DamageSource m_287172_() {
        return of(DamageTypes.GENERIC_KILL, null, null);
    }

    public DamageSource m_269425_() {
        return of(DamageTypes.MAGIC, null, null);
    }

    public DamageSource m_268989_() {
        return of(DamageTypes.FALL, null, null);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return of(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269299_(Entity projectile, LivingEntity owner) {
        return of(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource m_269075_(Player player) {
        return of(DamageTypes.PLAYER_ATTACK, player, player);
    }

    /**
     * Player type only when the cause is a Player, whereas the game uses it whenever both entities
     * are non-null.
     */
    public DamageSource m_269036_(Entity direct, Entity causing) {
        return of(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
}
