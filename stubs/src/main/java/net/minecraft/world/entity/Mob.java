// Stand-in for net.minecraft.world.entity.Mob (host class; not the real code).
package net.minecraft.world.entity;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Adds goal selectors, movement, look and navigation controls, a target, persistence and equipment
 * drop chances to a living entity.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    private LivingEntity target;
    private boolean persistenceRequired;
    private final float[] dropChances = new float[EquipmentSlot.values().length];

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = m_6037_(level);
        Arrays.fill(dropChances, 0.085F);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public MoveControl getMoveControl() {
        return f_21342_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        m_8024_();
        f_21342_.tick();
        f_21365_.tick();
    }

    protected void m_8024_() {
    }

    public int m_8085_() {
        return 40;
    }

    public int m_21529_() {
        return 10;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return !persistenceRequired;
    }

    /**
     * Nothing is set up here, unlike Minecraft, which adds a random follow-range bonus and may
     * make the mob left-handed.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  SpawnGroupData spawnData, CompoundTag dataTag) {
        return spawnData;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
    }

    public void m_6863_(boolean baby) {
    }

    protected boolean m_21527_() {
        return false;
    }

    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return false;
    }

    public boolean m_7252_(ItemStack stack) {
        return true;
    }

    public boolean m_7327_(Entity target) {
        // Only base attack damage is dealt, without Minecraft's knockback, enchantments or fire
        // aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances[slot.ordinal()] = chance;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = dropChances[slot.ordinal()];
            // Looting, the vanishing curse and random wear on dropped gear are ignored here,
            // unlike Minecraft.
            if (!stack.m_41619_() && (recentlyHit || chance > 1.0F) && f_19796_.m_188501_() < chance) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Drop chances are not saved, unlike Minecraft, so they reset to 0.085 on load.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!getItemBySlot(slot).m_41619_()) tag.m_128365_("Equipment" + slot, getItemBySlot(slot).m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (tag.m_128441_("Equipment" + slot)) m_8061_(slot, ItemStack.m_41712_(tag.m_128469_("Equipment" + slot)));
        }
    }
}
