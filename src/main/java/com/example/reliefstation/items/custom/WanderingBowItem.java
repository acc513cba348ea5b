/*
 * Bow whose only ammo is the WANDERING_ARROW item and which fires a WanderingArrow entity. Use
 * starts the draw only when the player has that ammo or the f_35937_ ability flag. Release turns
 * the draw time into power and lets Forge's events change or cancel the shot. It then spawns the
 * arrow on the server with the bow's enchantment bonuses, while the sound, ammo use and the use
 * statistic run outside that server check.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingArrow;
import com.example.reliefstation.items.ModItems;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class WanderingBowItem extends BowItem {
    /**
     * Returned from m_6437_, so only WANDERING_ARROW stacks count as ammo for this bow.
     */
    private static final Predicate<ItemStack> WANDERING_ARROW_ONLY =
            stack -> stack.m_150930_(ModItems.WANDERING_ARROW.get());

    public WanderingBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> m_6437_() {
        return WANDERING_ARROW_ONLY;
    }

    @Override
    public void m_5551_(ItemStack bow, Level level, LivingEntity user, int timeLeft) {
        if (!(user instanceof Player player)) return;

        ItemStack ammo = player.m_6298_(bow);
        boolean creative = player.m_150110_().f_35937_;

        // Draw time is the full use duration minus the ticks left; Forge's onArrowLoose may
        // replace it, and a negative value cancels the shot before any ammo is used.
        int chargeTicks = this.m_8105_(bow) - timeLeft;
        chargeTicks = ForgeEventFactory.onArrowLoose(bow, level, player, chargeTicks, !ammo.m_41619_() || creative);
        if (chargeTicks < 0) return;

        // Without ammo, only the f_35937_ flag allows a shot.
        if (ammo.m_41619_() && !creative) return;

        float power = BowItem.m_40661_(chargeTicks);
        // Draws too short to reach 0.1 power fire nothing and keep the ammo.
        if (power < 0.1F) return;

        if (!level.f_46443_) {
            WanderingArrow arrow = new WanderingArrow(ModEntities.WANDERING_ARROW.get(), player, level);

            // Speed is power times 3.0 with inaccuracy 1.0, so a full draw launches at 3.0.
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            // Only a full draw, with power exactly 1.0, sets m_36762_(true) on the arrow.
            if (power == 1.0F) arrow.m_36762_(true);

            int power_level = EnchantmentHelper.m_44843_(
                    Enchantments.f_44988_, bow);
            // Adds level * 0.5 + 0.5 to m_36789_(); for example, level 2 adds 1.5.
            if (power_level > 0) arrow.m_36781_(arrow.m_36789_() + power_level * 0.5D + 0.5D);

            int punch = EnchantmentHelper.m_44843_(
                    Enchantments.f_44989_, bow);
            if (punch > 0) arrow.m_36735_(punch);

            int flame = EnchantmentHelper.m_44843_(
                    Enchantments.f_44990_, bow);
            if (flame > 0) arrow.m_20254_(100);

            // Costs one durability per shot; the callback passes the hand from m_7655_() to
            // m_21190_.
            bow.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));

            // With the f_35937_ flag set, the arrow gets CREATIVE_ONLY pickup, since no ammo is
            // spent for it.
            if (creative) arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;

            level.m_7967_(arrow);
        }
        // Pitch is 1 / (roll * 0.4 + 1.2) + power * 0.5; a roll of 0.5 at full power gives about
        // 0.71 + 0.5 = 1.21.
        level.m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11687_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);

        // Uses up one ammo; an emptied stack is removed from the inventory with m_36057_.
        if (!creative) {
            ammo.m_41774_(1);
            if (ammo.m_41619_()) player.m_150109_().m_36057_(ammo);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        boolean hasAmmo = !player.m_6298_(bow).m_41619_();

        // A non-null result from Forge's onArrowNock is returned as is; otherwise the draw starts
        // only with ammo or the f_35937_ flag, returning m_19096_, and otherwise m_19100_.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(bow, level, player, hand, hasAmmo);
        if (ret != null) return ret;

        if (player.m_150110_().f_35937_ || hasAmmo) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(bow);
        } else return InteractionResultHolder.m_19100_(bow);
    }
}
