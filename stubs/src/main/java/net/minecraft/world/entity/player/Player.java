// Stand-in for net.minecraft.world.entity.player.Player (host class; not the real code).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** Host: the open menu; f_36096_ and containerMenu always hold the same menu (set both via setContainerMenu). */
    public AbstractContainerMenu f_36096_;
    public AbstractContainerMenu containerMenu;
    /** Host: game mode spectator. */
    public boolean spectator;
    /** Host: every chat / system / action-bar message sent to this player, in order. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    @Override
    protected float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    // ---- inventory, abilities, cooldowns ----

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    public boolean isSpectator() {
        return m_5833_();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) return null;
        // The traceItem flag is ignored here and the drop gets no throw motion; in Minecraft a
        // traced drop records the player as thrower and is thrown along the look.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_32010_(40);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem projectileWeapon)) return ItemStack.f_41583_;
        Predicate<ItemStack> supported = projectileWeapon.m_6437_();
        if (supported.test(m_21206_())) return m_21206_();
        if (supported.test(m_21205_())) return m_21205_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (supported.test(inventory.m_8020_(i))) return inventory.m_8020_(i);
        }
        // A creative player with no ammo gets the empty stack here; Minecraft hands creative
        // players a new arrow.
        return ItemStack.f_41583_;
    }

    public void m_36246_(Stat<?> stat) {
    }

    /** Host: sets the open menu under both of its names. */
    public void setContainerMenu(AbstractContainerMenu menu) {
        this.f_36096_ = menu;
        this.containerMenu = menu;
    }

    public void m_6915_() {
        // Closing leaves no menu open (null) in this stub, while Minecraft falls back to the
        // player's own inventory menu.
        setContainerMenu(null);
    }

    // ---- messages ----

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    public void sendSystemMessage(Component message) {
        m_213846_(message);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        m_5661_(message, actionBar);
    }

    // ---- host actions ----

    /** Host: right-clicks an entity (posts PlayerInteractEvent.EntityInteract, then lets the entity answer). */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return target.interact(this, hand);
    }

    /** Host: right-clicks with the item in that hand (the item's use runs; its result stack goes into the hand). */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_36335_().isOnCooldown(stack.m_41720_())) return InteractionResult.PASS;
        net.minecraft.world.InteractionResultHolder<ItemStack> result = stack.use(m_9236_(), this, hand);
        if (result.getObject() != stack) m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, result.getObject());
        return result.getResult();
    }

    /** Host: the player breaks the block (BlockEvent.BreakEvent; canceled keeps it), then it is removed, dropping unless creative. */
    public boolean breakBlock(BlockPos pos) {
        net.minecraft.world.level.block.state.BlockState state = m_9236_().m_8055_(pos);
        if (state.m_60795_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.BreakEvent(m_9236_(), pos, state, this))) return false;
        state.m_60734_().playerWillDestroy(m_9236_(), pos, state, this);
        return m_9236_().m_46961_(pos, !m_7500_());
    }

    /** Host: a melee hit with the main hand item (its hurtEnemy runs on a hit). */
    public void attack(Entity target) {
        // Only the damage attribute is dealt; Minecraft's attack also weighs attack cooldown,
        // critical hits, sweeping, enchantment damage and knockback.
        ItemStack stack = m_21205_();
        // the held item's attack damage modifiers count, as they do once it is equipped
        net.minecraft.world.entity.ai.attributes.AttributeInstance damage = m_21051_(Attributes.f_22281_);
        java.util.List<java.util.UUID> held = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.ai.attributes.AttributeModifier m : stack.m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            if (damage.m_22111_(m.m_22209_()) == null) { damage.m_22118_(m); held.add(m.m_22209_()); }
        }
        float amount = (float) damage.m_22135_();
        held.forEach(damage::m_22120_);
        boolean hit = target.m_6469_(m_269291_().m_269075_(this), amount);
        if (hit && target instanceof LivingEntity living && !stack.m_41619_()) stack.m_41720_().m_7579_(stack, living, this);
    }

    /**
     * Host: right-clicks a block face with the item in this hand: posts PlayerInteractEvent.RightClickBlock
     * (canceled: its result), then the item's onItemUseFirst, the block's use (skipped when sneaking with an
     * item in either hand), then the item's useOn.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, net.minecraft.core.Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        net.minecraft.world.item.context.UseOnContext context =
                new net.minecraft.world.item.context.UseOnContext(m_9236_(), this, hand, stack, pos, face);
        InteractionResult result = stack.m_41619_() ? InteractionResult.PASS : stack.onItemUseFirst(context);
        if (result != InteractionResult.PASS) return result;
        if (!(m_6144_() && (!m_21205_().m_41619_() || !m_21206_().m_41619_()))) {
            net.minecraft.world.phys.BlockHitResult hit = new net.minecraft.world.phys.BlockHitResult(
                    Vec3.m_82512_(pos), face, pos, false);
            result = m_9236_().m_8055_(pos).use(m_9236_(), this, hand, hit);
            if (result != InteractionResult.PASS) return result;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.useOn(context);
    }

    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepSpawn) {
        boolean free = level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_();
        // Only a forced spawn with air here and above gives a point; Minecraft also resolves beds
        // and respawn anchors, which here always give empty.
        return forced && free ? Optional.of(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.1D, pos.m_123343_() + 0.5D)) : Optional.empty();
    }

    // ---- save/load ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Slots go into a compound keyed by slot number, not Minecraft's list of stacks with a
        // Slot byte, and creative mode is saved at the top level rather than in the abilities
        // compound.
        CompoundTag inv = new CompoundTag();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) inv.m_128365_(String.valueOf(i), inventory.m_8020_(i).m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Inventory", inv);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128379_("Instabuild", abilities.f_35937_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag inv = tag.m_128469_("Inventory");
        // Slots missing from the tag keep their current stacks; Minecraft's load clears the
        // inventory first.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inv.m_128441_(String.valueOf(i))) inventory.m_6836_(i, ItemStack.m_41712_(inv.m_128469_(String.valueOf(i))));
        }
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        abilities.f_35937_ = tag.m_128471_("Instabuild");
    }
}
