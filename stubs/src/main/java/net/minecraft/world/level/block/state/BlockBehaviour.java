// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (host class; not the real code).
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    // Hooks, called through BlockState (SRG names where the mod overrides them).
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /**
     * Empty here; the real default removes the position's block entity when the new state belongs
     * to another block.
     */
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    /**
     * Always false here; the real default is true for a shape that is not a full block and holds
     * no fluid.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) { return false; }

    /** Without loot tables the stand-in drops the block's own item. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        var item = state.m_60734_().m_5456_();
        return item == null ? List.of() : List.of(new ItemStack(item));
    }

    public static class Properties {
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, hasCollision = true, canOcclude = true, isAir;
        public SoundType soundType;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Copies only the seven fields kept here; the real copy also carries over friction, light,
         * map colour and other settings.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude;
            p.isAir = o.isAir;
            p.soundType = o.soundType;
            return p;
        }

        /**
         * Stores the resistance as given, unlike the real method, which clamps a negative
         * resistance to zero.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties air() { isAir = true; return this; }
    }
}
