// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem (host class; not the real code).
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Ignores both colors, which Forge uses to tint the egg's two layers.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.type = type;
    }

    /** Spawns its entity type (spawn finalized) at the clicked (or adjacent) air position; uses one egg unless creative. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Unlike vanilla eggs, a clicked spawner's mob is never changed.
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (type.get().spawn(level, place.m_8083_(), MobSpawnType.SPAWN_EGG) == null) return InteractionResult.PASS;
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) context.getItemInHand().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
