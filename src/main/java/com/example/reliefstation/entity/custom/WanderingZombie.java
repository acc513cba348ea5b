package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.animations.WanderingZombieAnimationController;
import com.example.reliefstation.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WanderingZombie extends Zombie implements GeoEntity {
    private static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("relief_station", "entities/wandering_zombie");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WanderingZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Breaking doors is disabled.
        this.m_34336_(false); // no door breaking
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F); // never drop the held item via vanilla drop chance
    }

    public static AttributeSupplier.Builder m_34328_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, 7.0)
                .m_22268_(Attributes.f_22284_, 2.0) // armor
                .m_22268_(Attributes.f_22277_, 35.0) // follow range
                .m_22268_(Attributes.f_22287_, 0.0);
    }

    // vanilla zombie traits turned off
    protected boolean m_5884_() { return false; }
    protected boolean m_7586_() { return false; }
    protected void m_34339_(float f) {}
    @Override public void m_6863_(boolean baby) { super.m_6863_(false); }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Mostly empty-handed, with rare gear: 2% one kind of tool, 10% the other
        float roll = random.m_188501_();
        if (roll < 0.02F) {
            this.m_8061_(EquipmentSlot.MAINHAND, WanderingMobEquipment.randomTool(random, true));
        } else if (roll < 0.12F) {
            this.m_8061_(EquipmentSlot.MAINHAND, WanderingMobEquipment.randomTool(random, false));
        }
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F); // never drop picked-up items
    }

    @Override
    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
        // no armor
    }


    @Override
    public boolean m_7327_(Entity target) {
        // The animation fires even if the hit does no damage.
        this.triggerAnim("action", "attack");
        float damage = 7.0F;

        ItemStack held = this.m_21205_();
        if (!held.m_41619_()) {
            // damage based on the held tool
            damage = WanderingMobEquipment.displayedToolDamage(held) * 1.6F;
        }

        // Every AbstractVillager takes Float.MAX_VALUE, WanderingVillager included. Its 0.8
        // reduction still leaves the damage huge.
        if (target instanceof AbstractVillager) {
            damage = Float.MAX_VALUE;
        }
        return target.m_6469_(this.m_269291_().m_269333_(this), damage);
    }

    @Override
    public int m_213860_() {
        // 15–20 xp
        return 15 + this.f_19796_.m_188503_(6);
    }

    @Override
    protected ResourceLocation m_7582_() {
        return LOOT_TABLE;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Preserve what we are holding before vanilla hand-drop logic runs
        ItemStack held = this.m_21205_().m_41777_();
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F); // a pickup makes the slot a sure drop; the 35% roll below is its only drop

        super.m_7472_(source, looting, recentlyHit);

        // 50% chance to drop between 1 and 2 "wandering factor" items
        if (this.f_19796_.m_188501_() < 0.5F) {
            int amount = 1 + this.f_19796_.m_188503_(2); // 1..2
            this.m_19983_(new ItemStack(ModItems.WANDERING_FACTOR.get(), amount));
        }

        // Drop the held item only if this 35% chance succeeds
        // (the vanilla drop chance is set to zero in the constructor and equipment init).
        if (!held.m_41619_() && this.f_19796_.m_188501_() < 0.35F) {
            this.m_19983_(held);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        WanderingZombieAnimationController.register(this, controllers);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
