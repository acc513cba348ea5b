// Stand-in for net.minecraft.world.entity.LivingEntity (host class; not the real code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps attributes, active effects, equipment, health and item use for a living entity, runs them
 * each tick, applies damage and death through Forge events, and saves them to a tag.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] equipment = new ItemStack[EquipmentSlot.values().length];
    private float health;
    public int f_20916_;
    public int f_20919_;
    protected boolean f_20890_;
    public float f_20885_;
    public float f_20883_;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) supplier = m_21183_().m_22265_();
        supplier.values.forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
        Arrays.fill(equipment, ItemStack.f_41583_);
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // ---- attributes and health ----

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return m_21051_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance inst = m_21051_(attribute);
        return inst == null ? attribute.m_22082_() : inst.m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    public boolean m_5801_() {
        return true;
    }

    protected boolean m_6107_() {
        return m_21224_();
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_21224_()) m_6153_();
        if (f_20916_ > 0) f_20916_--;
        // the last attacker is forgotten once dead or 100 ticks after its hit
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        tickEffects();
        // At zero the item is just cleared, unlike Minecraft, which first finishes using it, for
        // example eating the food.
        if (useItemRemaining > 0 && --useItemRemaining == 0) useItem = ItemStack.f_41583_;
        if (!m_9236_().f_46443_ && !m_6107_()) serverAiStep();
    }

    protected void serverAiStep() {
    }

    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    // ---- mob effects ----

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return m_21023_(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return m_21124_(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /**
     * There is no check whether the entity can take the effect, unlike Minecraft, where undead
     * mobs reject poison and regeneration; the source argument is unused.
     */
    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            instance.getEffect().addAttributeModifiers(this, instance.getAmplifier());
        } else if (old.update(instance)) {
            old.getEffect().removeAttributeModifiers(this);
            old.getEffect().addAttributeModifiers(this, old.getAmplifier());
        } else {
            return false;
        }
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance inst = activeEffects.get(effect);
        if (inst == null || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, inst))) return false;
        activeEffects.remove(effect);
        effect.removeAttributeModifiers(this);
        return true;
    }

    private void tickEffects() {
        // Effects do not count down on the client here, unlike Minecraft, which ticks them on both
        // sides and removes expired ones only on the server.
        if (m_9236_().f_46443_) return;
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(inst.getEffect()) != inst || inst.tick(this)) continue;
            if (!MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, inst)) && activeEffects.remove(inst.getEffect(), inst)) {
                inst.getEffect().removeAttributeModifiers(this);
            }
        }
    }

    // ---- damage and death ----

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage goes straight to health with no invulnerability window, armour, resistance or
        // attack event, unlike Minecraft.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        f_20916_ = 10;
        if (source.getEntity() instanceof LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTimestamp = f_19797_; }
        m_21153_(health - event.getAmount());
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    /** Host: kills the entity (damage that nothing survives). */
    public void kill() {
        m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE);
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        // Looting is always 0 and recentlyHit only checks whether the source's entity is a player;
        // unlike Minecraft, no loot table drops and no experience.
        if (!m_9236_().f_46443_) m_7472_(source, 0, source.getEntity() instanceof Player);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected ResourceLocation m_7582_() {
        return null;
    }

    public int m_213860_() {
        return 0;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Jump boost does not shorten the fall here, unlike Minecraft.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }
    public boolean m_142582_(Entity target) {
        Vec3 from = m_146892_(), to = target.m_146892_();
        // Points on the eye line are sampled about four per block instead of a ray trace, and
        // there is no 128-block cutoff as in Minecraft.
        int steps = (int) Math.ceil(Math.sqrt(target.m_20238_(from)) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (m_9236_().m_8055_(pos).m_60815_()) return false;
        }
        return true;
    }

    // ---- equipment and item use ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment[slot.ordinal()];
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getMainHandItem() {
        return m_21205_();
    }

    public ItemStack m_21206_() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_6298_(ItemStack weapon) {
        return ItemStack.f_41583_;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
            usedHand = hand;
        }
    }

    /** Host: lets go of the item being used (e.g. looses a drawn bow). */
    public void releaseUsingItem() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Host: a client copy takes the server entity's using-item state (a real server sends it in the entity's flags). */
    public void copyUsingItem(LivingEntity from) {
        useItem = from.useItem;
        useItemRemaining = from.useItemRemaining;
        usedHand = from.usedHand;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    @Override
    public void m_5618_(float yBodyRot) {
        f_20883_ = yBodyRot;
    }

    // ---- save/load ----

    @Override
    public void m_7380_(CompoundTag tag) {
        // This tag layout differs from Minecraft's, so vanilla save data does not load here.
        tag.m_128350_("Health", health);
        CompoundTag effects = new CompoundTag();
        activeEffects.forEach((effect, inst) -> {
            CompoundTag e = new CompoundTag();
            e.m_128405_("Amplifier", inst.getAmplifier());
            e.m_128405_("Duration", inst.getDuration());
            e.m_128379_("Ambient", inst.isAmbient());
            e.m_128379_("Visible", inst.isVisible());
            effects.m_128365_(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)), e);
        });
        tag.m_128365_("ActiveEffects", effects);
        CompoundTag attrs = new CompoundTag();
        attributes.forEach((attribute, inst) -> {
            CompoundTag a = new CompoundTag();
            a.m_128347_("Base", inst.m_22115_());
            int i = 0;
            for (java.util.UUID id : inst.permanent) {
                AttributeModifier m = inst.m_22111_(id);
                CompoundTag mt = new CompoundTag();
                mt.m_128356_("Most", id.getMostSignificantBits());
                mt.m_128356_("Least", id.getLeastSignificantBits());
                mt.m_128347_("Amount", m.m_22218_());
                mt.m_128405_("Operation", m.m_22217_().ordinal());
                a.m_128365_(String.valueOf(i++), mt);
            }
            a.m_128405_("Count", i);
            attrs.m_128365_(attribute.toString(), a);
        });
        tag.m_128365_("Attributes", attrs);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        CompoundTag attrs = tag.m_128469_("Attributes");
        attributes.forEach((attribute, inst) -> {
            if (!attrs.m_128441_(attribute.toString())) return;
            CompoundTag a = attrs.m_128469_(attribute.toString());
            inst.m_22100_(a.m_128459_("Base"));
            for (int i = 0; i < a.m_128451_("Count"); i++) {
                CompoundTag mt = a.m_128469_(String.valueOf(i));
                java.util.UUID id = new java.util.UUID(mt.m_128454_("Most"), mt.m_128454_("Least"));
                inst.m_22120_(id);
                inst.m_22125_(new AttributeModifier(id, "loaded", mt.m_128459_("Amount"),
                        AttributeModifier.Operation.values()[mt.m_128451_("Operation")]));
            }
        });
        // Health is taken without the clamp of m_21153_, unlike Minecraft, which loads it through
        // setHealth.
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        CompoundTag effects = tag.m_128469_("ActiveEffects");
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS.getValues()) {
            String key = String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect));
            if (!effects.m_128441_(key)) continue;
            CompoundTag e = effects.m_128469_(key);
            activeEffects.put(effect, new MobEffectInstance(effect, e.m_128451_("Duration"),
                    e.m_128451_("Amplifier"), e.m_128471_("Ambient"), e.m_128471_("Visible")));
        }
    }
}
