// Stand-in for net.minecraft.world.item.BucketItem (host class; not the real code).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid.get(); }

    /** Empties the bucket: its fluid's source block goes into the air at the clicked (or adjacent) position; the hand gets an empty bucket unless creative. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        if (!(getFluid() instanceof ForgeFlowingFluid f) || f.getBlock() == null || !level.m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
        level.m_7731_(pos, f.getBlock().m_49966_(), 11);
        Player player = place.m_43723_();
        if (player != null && !player.m_150110_().f_35937_)
            player.m_8061_(place.getHand() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, new ItemStack(Items.f_42446_));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
