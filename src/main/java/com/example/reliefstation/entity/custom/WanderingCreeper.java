/*
 * Defines a Creeper subclass animated through GeckoLib, with its own goal set, two attribute
 * values, a loot table in the relief_station namespace and an extra random drop. It registers the
 * swell goal next to a melee chase and a hurt-by target goal, and sets f_32272_ to 9 in the
 * constructor. Animation comes from the controllers that WanderingCreeperAnimationController
 * registers, and the cache field exists only to be handed to GeckoLib.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.animations.WanderingCreeperAnimationController;
import com.example.reliefstation.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SwellGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WanderingCreeper extends Creeper implements GeoEntity {
    /**
     * Returned from m_7582_ in place of the base class's value.
     */
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation(
            "relief_station",
            "entities/wandering_creeper"
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WanderingCreeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        this.f_32272_ = 9;
    }

    /**
     * Starts from Monster.m_33035_() and sets just two values, 40 and 0.3. As a static method, it
     * hides rather than overrides any method of the same name in Creeper.
     */
    public static AttributeSupplier.Builder m_32318_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    /**
     * Lower numbers take precedence, so swelling at 2 outranks the melee chase at 4. Among target
     * goals, the nearest player at 1 comes before whatever last hurt the mob at 2.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SwellGoal(this));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    @Override
    public boolean m_7090_() {
        return false;
    }

    @Override
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        super.m_8038_(level, lightning);
    }

    @Override
    protected ResourceLocation m_7582_() {
        return LOOT_TABLE;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // The base drops run first. Then, when m_188501_() falls below 0.5F, 1 + m_188503_(3)
        // items are added, which is 1 to 3 WANDERING_FACTOR.
        super.m_7472_(source, looting, recentlyHit);
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(ModItems.WANDERING_FACTOR.get(), 1 + this.f_19796_.m_188503_(3)));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registration is handed to the static helper, which receives this instance and the
        // registrar.
        WanderingCreeperAnimationController.register(this, controllers);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
