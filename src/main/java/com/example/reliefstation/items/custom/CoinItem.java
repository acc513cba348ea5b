/*
 * Base item for the coin denominations, each of which only passes in its value. Using a coin
 * outside the chaos dimension shows item particles, plays a sound, adds the coin's value to the
 * player's money through MoneyHelper, shows the result as a message and uses up one coin. The
 * tooltip shows the same value and a usage hint.
 */
package com.example.reliefstation.items.custom;

import com.example.reliefstation.Capable.MoneyHelper;
import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.dimension.ModDimensions;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CoinItem extends Item {

    /**
     * Money added per coin, fixed by the subclass's VALUE, for example 10 for CopperCoins.
     */
    private final int value;

    public CoinItem(Item.Properties props, int value) {
        super(props);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Coins cannot be cashed in while in the chaos dimension
        if (player.m_9236_().m_46472_() == ModDimensions.CHAOS_LEVEL) {
            // Returns the fail result, so no money is added and no coin is used.
            return InteractionResultHolder.m_19100_(stack);
        }
        // When level.f_46443_ is set, returns success without changing money; the payout and the
        // stack change happen only in the ServerPlayer branch.
        if (level.f_46443_) return InteractionResultHolder.m_19092_(stack, true);
        if (player instanceof ServerPlayer sp) {
            if (level instanceof ServerLevel serverLevel) {
                // Spawns 6 particles of this coin 0.4 blocks ahead along the look vector's x and z
                // and 0.2 below m_20188_(), giving a small burst just in front of the player.
                Vec3 look = sp.m_20154_();
                ItemParticleOption particleOption = new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(this));
                serverLevel.m_8767_(particleOption,
                        sp.m_20185_() + look.f_82479_ * 0.4,
                        sp.m_20188_() - 0.20,
                        sp.m_20189_() + look.f_82481_ * 0.4,
                        6, 0.1, 0.1, 0.1, 0.03);
            }

            level.m_6263_(null, sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), ModSounds.EAT_COINS.get(), SoundSource.PLAYERS, 0.8F, 1.0F);
            // The message is built from what addMoney returns, so it shows the helper's figure
            // rather than one computed here.
            int update_value = MoneyHelper.addMoney(player, this.value);
            sp.m_5661_(Component.m_237110_("hud.relief_station.coins", update_value), true);
            // One coin is used per use; with the m_150110_().f_35937_ flag set the stack stays
            // unchanged.
            if (!sp.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }


    /**
     * Adds a gold line from the key m_5524_() + ".desc", formatted with value (for example 2000
     * for BigGoldCoins), then a gray usage line.
     */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdv) {
        tooltip.add(Component.m_237110_(this.m_5524_() + ".desc", this.value)
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.relief_station.coin.usage")
                .m_130940_(ChatFormatting.GRAY));
    }
}
