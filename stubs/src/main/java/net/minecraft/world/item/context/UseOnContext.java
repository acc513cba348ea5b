// Stand-in for net.minecraft.world.item.context.UseOnContext (host class; not the real code).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player's use of an item on a block face; the host builds it when a player right-clicks a block. */
public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockPos pos;
    private final Direction face;

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockPos pos, Direction face) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.pos = pos;
        this.face = face;
    }

    public Level m_43725_() { return level; }

    public Player m_43723_() { return player; }

    public InteractionHand getHand() { return hand; }

    public ItemStack getItemInHand() { return itemStack; }

    public BlockPos m_8083_() { return pos; }

    public Direction m_43719_() { return face; }

    /** The horizontal direction the player faces (north without a player). */
    public Direction m_8125_() {
        if (player == null) return Direction.NORTH;
        return switch ((int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }
}
