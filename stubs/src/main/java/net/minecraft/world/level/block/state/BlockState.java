// Stand-in for net.minecraft.world.level.block.state.BlockState (host class; not the real code).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** One interned combination of a block's property values. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; }
    public Block getBlock() { return owner; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) v;
    }
    public <T extends Comparable<T>> T getValue(Property<T> property) { return m_61143_(property); }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException(value + " is not a value of " + property);
        Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
        m.put(property, value);
        return owner.getStateDefinition().with(m);
    }

    public boolean m_60713_(Block block) { return owner == block; }
    public boolean is(Block block) { return m_60713_(block); }
    public boolean is(TagKey<Block> tag) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(owner);
        return id != null && tag.contains(id);
    }

    public boolean m_60795_() { return owner.properties.isAir; }
    public boolean isAir() { return m_60795_(); }
    public boolean m_280296_() { return owner.properties.hasCollision; }
    /**
     * Reports the collision flag; the real isSolid is derived from the block's shape instead.
     */
    public boolean isSolid() { return m_280296_(); }
    public boolean m_60815_() { return owner.properties.canOcclude; }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.properties.hasCollision ? owner.m_5940_(this, level, pos, CollisionContext.empty()) : Shapes.empty();
    }
    /**
     * The face is ignored and only an exact full cube counts; the real check tests the given
     * face's support shape.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_60812_(level, pos) == Shapes.block(); }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    public FluidState getFluidState() {
        // Every liquid block gives its fluid's default state, whatever its level; the real liquid
        // block picks a state from its level property.
        return (owner instanceof LiquidBlock liquid ? liquid.getFluid() : Fluids.EMPTY).defaultFluidState();
    }

    // Entry points the level calls; each hands on to the block's hook.
    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moving) { owner.m_6807_(this, level, pos, oldState, moving); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { owner.onRemove(this, level, pos, newState, moving); }
    public void neighborChanged(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        owner.m_6861_(this, level, pos, block, fromPos, moving);
    }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213897_(this, level, pos, random); }
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.use(this, level, hit.getBlockPos(), player, hand, hit);
    }
    public List<ItemStack> getDrops(LootParams.Builder params) { return owner.m_49635_(this, params); }

    @Override
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue().toString().toLowerCase())
                .collect(Collectors.joining(","));
        return owner + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
