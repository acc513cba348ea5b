// Stand-in for net.minecraftforge.event.entity.player.ArrowNockEvent (host class; not the real code).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ArrowNockEvent extends PlayerEvent {
    private InteractionResultHolder<ItemStack> action;

    /**
     * Drops item, hand, level and hasAmmo, which Forge's event keeps and returns.
     */
    public ArrowNockEvent(Player player, ItemStack item, InteractionHand hand, Level level, boolean hasAmmo) {
        super(player);
    }

    public InteractionResultHolder<ItemStack> getAction() { return action; }

}
