/*
 * A GeckoLib-animated Skeleton subclass whose spawn-time roll puts either a wandering bow in the
 * main hand or one of two blood swords in the off hand, with a faster movement value for the sword
 * loadouts. Bow and sword attack goals are both registered at the same priority, and the bow path
 * fires a WanderingArrow through m_6504_ while the sword path deals doubled tool damage through
 * m_7327_. On death the carried weapon copy and extra mod items may drop by separate random
 * checks.
 */
package com.example.reliefstation.entity.custom;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.ai.WanderingBowAttackGoal;
import com.example.reliefstation.entity.ai.WanderingSwordAttackGoal;
import com.example.reliefstation.entity.animations.WanderingSkeletonAnimationController;
import com.example.reliefstation.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WanderingSkeleton extends Skeleton implements GeoEntity, RangedAttackMob {

    /**
     * Namespaced loot table location, handed to the engine through m_7582_.
     */
    private static final ResourceLocation LOOT_TABLE = new ResourceLocation("relief_station", "entities/wandering_skeleton");

    /**
     * One animation cache per entity, built from this instance and returned by
     * getAnimatableInstanceCache as the GeoEntity contract requires.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WanderingSkeleton(EntityType<? extends Skeleton> entityType, Level level) {
        super(entityType, level);
        // Both hand slots get 0.0F here, and m_213945_ repeats the same calls after equipping.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
    }

    /**
     * Starts from the base Mob builder and sets four attributes: 40, 0.25, 2 and 16.
     */
    public static AttributeSupplier.Builder m_32166_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8099_() {
        // Bow and sword goals share priority 4, so which one runs is left to their own start
        // conditions rather than to ordering.
        this.f_21345_.m_25352_(4, new WanderingBowAttackGoal(this, 1.0D, 20, 15.0F));
        this.f_21345_.m_25352_(4, new WanderingSwordAttackGoal(this, 1.2D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Targeting order: whoever hurt it first, then players, then villagers and iron golems,
        // then turtles filtered by Turtle.f_30122_.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    @Override
    protected boolean m_21527_() { return false; } // No burn in sun

    // Attack goals are fixed in m_8099_, so the weapon-based goal swap is skipped
    public void m_32164_() { }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // A roll under 0.5 gives the bow, from 0.5 up to 0.9 the blood stone sword, and 0.9 or
        // more the blood crystal sword.
        float roll = random.m_188501_();
        if (roll < 0.5F) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WANDERING_BOW.get()));
            this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25D);
        } else if (roll < 0.9F) {
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.BLOOD_STONE_SWORD.get()));
            // Sword loadouts set 0.375, one and a half times the bow's 0.25.
            this.m_21051_(Attributes.f_22279_).m_22100_(0.375D);
        } else {
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.BLOOD_CRYSTAL_SWORD.get()));
            this.m_21051_(Attributes.f_22279_).m_22100_(0.375D);
        }
        // Re-applied after equipping so each newly placed item also gets 0.0F.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
    }

    @Override
    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) { }

    @Override
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Identity comparison, so only the registered wandering bow item returns true.
        return weapon == ModItems.WANDERING_BOW.get();
    }

    @Override
    public void m_6504_(LivingEntity target, float pullProgress) {
        WanderingArrow arrow = new WanderingArrow(ModEntities.WANDERING_ARROW.get(), this, this.m_9236_());
        double dx = target.m_20185_() - this.m_20185_();
        // Aims at a point one third up the target's height, measured from the arrow's own height
        // rather than the shooter's.
        double dy = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Vertical aim gains 0.2 per horizontal block, so a target 10 blocks away adds 2.0; the
        // last argument is 14 minus four times m_19028_, giving 6 when that returns 2.
        arrow.m_6686_(dx, dy + dist * 0.2D, dz, 3.0F, (float)(14 - this.m_9236_().m_46791_().m_19028_() * 4));
        arrow.m_36762_(true);

        ItemStack bow = this.m_21205_();
        int power = EnchantmentHelper.m_44843_(Enchantments.f_44988_, bow);
        // Adds half the level plus 0.5, so level 3 raises the value by 2.0.
        if (power > 0) arrow.m_36781_(arrow.m_36789_() + power * 0.5D + 0.5D);
        int punch = EnchantmentHelper.m_44843_(Enchantments.f_44989_, bow);
        if (punch > 0) arrow.m_36735_(punch);
        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, bow) > 0) arrow.m_20254_(100);

        // With the random float r between 0 and 1, pitch is 1/(0.4r+0.8), ranging from about 0.83
        // up to 1.25.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    public boolean m_7327_(Entity target) {
        this.triggerAnim("action", "attack_with_sword");
        ItemStack sword = this.m_21206_();
        // A displayed damage of 7 yields 14; villager targets instead get Float.MAX_VALUE.
        float damage = WanderingMobEquipment.displayedToolDamage(sword) * 2.0F;
        if (target instanceof AbstractVillager) damage = Float.MAX_VALUE;
        return target.m_6469_(this.m_269291_().m_269333_(this), damage);
    }

    @Override
    public int m_213860_() {
        // Fifteen plus m_188503_(6), so 15 to 20 when that returns 0 to 5.
        return 15 + this.f_19796_.m_188503_(6);
    }

    @Override
    protected ResourceLocation m_7582_() { return LOOT_TABLE; }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean allowDrops) {
        // The copy is taken before the super call runs, from the main hand unless that stack
        // passes m_41619_, in which case the off hand is copied.
        ItemStack held = this.m_21205_().m_41619_() ? this.m_21206_().m_41777_() : this.m_21205_().m_41777_();
        super.m_7472_(source, looting, allowDrops);
        // Each extra drop has its own independent random check, so any combination of the three
        // can drop.
        if (this.f_19796_.m_188501_() < 0.5F)
            this.m_19983_(new ItemStack(ModItems.WANDERING_FACTOR.get(), 2 + this.f_19796_.m_188503_(2)));
        if (this.f_19796_.m_188501_() < 0.3F)
            this.m_19983_(new ItemStack(ModItems.WANDERING_ARROW.get(), 2 + this.f_19796_.m_188503_(3)));
        // The weapon copy drops only when a non-empty stack was found and a 0.3 check passes.
        if (!held.m_41619_() && this.f_19796_.m_188501_() < 0.3F)
            this.m_19983_(held);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller setup is delegated to the shared animation controller helper, which must
        // define the "action" controller that m_7327_ triggers.
        WanderingSkeletonAnimationController.register(this, controllers);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
}
