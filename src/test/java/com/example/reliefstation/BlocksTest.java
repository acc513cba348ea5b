/*
 * Tests decaying corpse heads, dolls, the gg_mother block family, the blood clot, two fluids, the
 * creative tabs and the structure void wand in a shared server level. Each test works at its own
 * coordinates around x 5000 so that blocks placed by one cannot affect another. playerAt puts a
 * fresh player three blocks north of the target facing south, so placed blocks face north toward
 * it, and floor lays a stone to build on. The assertions count blocks or entities inside boxes
 * through box, count, maggots and dropped, and ticksUntilChange measures decay in level ticks.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModCreative.ModCreatives;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.blocks.custom.CorpseDecay;
import com.example.reliefstation.blocks.custom.DecayingHeadBlock;
import com.example.reliefstation.blocks.custom.VerticalSlab;
import com.example.reliefstation.blocks.custom.doll.DollBlock;
import com.example.reliefstation.devtools.DevTools;
import com.example.reliefstation.entity.custom.MaggotRice;
import com.example.reliefstation.fluid.ModFluidTypes;
import com.example.reliefstation.fluid.ModFluids;
import com.example.reliefstation.items.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.model.DynamicFluidContainerModel;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import org.junit.jupiter.api.Test;

// J33–J37: corpses, dolls and shaped blocks, fluids, creative tabs, the structure void wand (x around 5000).
class BlocksTest {
    /**
     * STONE serves as floor, wall and filler; VOID is the block the wand places and count looks
     * for.
     */
    private static final Block STONE = Blocks.f_50069_, VOID = Blocks.f_50454_;

    /** A fresh player standing at z - 3 looking south (so what it places faces north, toward it), holding item. */
    private static ServerPlayer playerAt(int x, int z, ItemLike item) {
        ServerPlayer p = TestHost.login();
        // x + 0.5 centres the player on the block, and z - 2.5 is the middle of block z - 3, three
        // blocks north of the target.
        p.m_7678_(x + 0.5, 64, z - 2.5, 0F, 0F);
        // A stack of 64 so repeated placements do not run out; a null item leaves the hand as it
        // is.
        if (item != null) p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, 64));
        return p;
    }

    private static BlockPos floor(ServerPlayer p, int x, int z) {
        // Stone goes at y 63 below (x, z); callers place things on top of the position returned.
        BlockPos below = new BlockPos(x, 63, z);
        p.m_9236_().m_7731_(below, STONE.m_49966_(), 3);
        return below;
    }

    private static int maggots(ServerLevel level, BlockPos pos) {
        // Counts MaggotRice in a box 64 blocks wider than the block on every side.
        return level.m_6443_(MaggotRice.class, box(pos, 64), e -> true).size();
    }

    /** Ticks the level until the state at pos changes; returns how many ticks that took. */
    private static int ticksUntilChange(ServerLevel level, BlockPos pos, int limit) {
        // Block states are shared instances, so an identity check is enough to detect any property
        // change.
        var before = level.m_8055_(pos);
        for (int i = 1; i <= limit; i++) {
            level.tick();
            // The first tick counts as 1; -1 means the state did not change within limit ticks.
            if (level.m_8055_(pos) != before) return i;
        }
        return -1;
    }

    @Test
    void placedHeadDecaysInStagesThenBurstsWithoutDrops() {
        ServerPlayer p = playerAt(5000, 5000, ModBlocks.HEAD.get());
        ServerLevel level = p.m_284548_();
        // Saved here and restored once the test ends, so the day time set below does not carry
        // into other tests.
        long dayTime = level.m_46468_();
        level.setDayTime(1); // the wait stays within one day
        // Seeds the level's random so the decay delays are the same on every run.
        level.f_46441_.m_188584_(33L);
        BlockPos pos = floor(p, 5000, 5000).m_7494_();
        p.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        assertEquals(0, level.m_8055_(pos).m_61143_(DecayingHeadBlock.STAGE));
        assertEquals(Direction.NORTH, level.m_8055_(pos).m_61143_(DecayingHeadBlock.FACING));

        // Stage 0 waits 12000 ticks ±20 percent, which is 9600 to 14400, so the limit equals the
        // longest possible delay.
        int first = ticksUntilChange(level, pos, 14_400);
        assertTrue(first >= 9_600, "stage 1 after " + first);
        assertEquals(1, level.m_8055_(pos).m_61143_(DecayingHeadBlock.STAGE));
        // Stage 1 waits 6000 ticks ±20 percent: 4800 to 7200.
        int second = ticksUntilChange(level, pos, 7_200);
        assertTrue(second >= 4_800, "stage 2 after " + second);
        assertEquals(2, level.m_8055_(pos).m_61143_(DecayingHeadBlock.STAGE));

        int before = maggots(level, pos);
        // During one trickle period at stage 2, two or three maggots appear.
        for (int i = 0; i < CorpseDecay.MAGGOT_TRICKLE_TICKS; i++) level.tick();
        int trickle = maggots(level, pos) - before;
        assertTrue(trickle >= 2 && trickle <= 3, "trickle " + trickle);

        // A fully rotten head has no drops at all.
        assertTrue(level.m_8055_(pos).getDrops(null).isEmpty());
        assertTrue(p.breakBlock(pos));
        // Maggots already present before the break are subtracted, so only the burst counts: 10 to
        // 15.
        int burst = maggots(level, pos) - before - trickle;
        assertTrue(burst >= 10 && burst <= 15, "burst " + burst);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertTrue(level.m_6443_(ItemEntity.class, box(pos, 1), e -> true).isEmpty());
        level.setDayTime(dayTime);
    }

    @Test
    void decayDelaysStayWithinTheirSpreadAndFreshPartsDropThemselves() {
        RandomSource random = RandomSource.create(7L);
        for (int stage = 0; stage < CorpseDecay.MAX_STAGE; stage++) {
            // min starts at twice base, above any possible delay, and max starts at 0.
            int base = stage == 0 ? 12_000 : 6_000, min = base * 2, max = 0;
            for (int i = 0; i < 2_000; i++) {
                int d = CorpseDecay.nextDelay(random, stage);
                min = Math.min(min, d);
                max = Math.max(max, d);
            }
            // With 2000 samples the extremes must come within 2 percent of the ±20 percent bounds;
            // for base 12000, min lies in [9600, 9840) and max in (14160, 14400].
            assertTrue(min >= base * 0.8 && min < base * 0.82, "min " + min);
            assertTrue(max <= base * 1.2 && max > base * 1.18, "max " + max);
        }
        // broken before it is rotten: no maggots, the head itself drops
        ServerPlayer p = playerAt(5006, 5040, ModBlocks.HEAD.get());
        BlockPos pos = floor(p, 5006, 5040).m_7494_();
        p.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        // A head broken at stage 0 lets out no maggots within a block and drops one head item.
        assertTrue(p.breakBlock(pos));
        assertTrue(p.m_9236_().m_6443_(MaggotRice.class, box(pos, 1), e -> true).isEmpty());
        assertEquals(1, dropped(p, pos, ModBlocks.HEAD.get()));
    }

    @Test
    void dollHangsOnWallAndDropsWithIt() {
        ServerPlayer p = playerAt(5010, 5010, ModBlocks.DOLL_KE_KE.get());
        ServerLevel level = p.m_284548_();
        BlockPos wall = new BlockPos(5010, 64, 5010);
        level.m_7731_(wall, STONE.m_49966_(), 3);
        // Clicking the wall's east face hangs the doll on that face.
        p.useItemOn(InteractionHand.MAIN_HAND, wall, Direction.EAST);
        BlockPos doll = wall.m_121945_(Direction.EAST);
        assertTrue(level.m_8055_(doll).m_61143_(DollBlock.WALL));
        assertEquals(Direction.EAST, level.m_8055_(doll).m_61143_(DollBlock.f_54117_));

        // Breaking the wall takes the doll with it and drops one doll item beside where it hung.
        assertTrue(p.breakBlock(wall));
        assertTrue(level.m_8055_(doll).m_60795_());
        assertEquals(1, dropped(p, doll, ModBlocks.DOLL_KE_KE.get()));
    }

    @Test
    void dollOnFloorFacesPlacerAndOnlyItsWallHoldsIt() {
        ServerPlayer p = playerAt(5020, 5010, ModBlocks.DOLL_FAN_GU.get());
        ServerLevel level = p.m_284548_();
        BlockPos standing = floor(p, 5020, 5010).m_7494_();
        p.useItemOn(InteractionHand.MAIN_HAND, standing.m_7495_(), Direction.UP);
        assertFalse(level.m_8055_(standing).m_61143_(DollBlock.WALL));
        // North is toward the player standing three blocks north.
        assertEquals(Direction.NORTH, level.m_8055_(standing).m_61143_(DollBlock.f_54117_));
        // a standing doll ignores a neighbour going; a hanging one ignores all but its wall
        BlockPos side = standing.m_121945_(Direction.WEST);
        level.m_7731_(side, STONE.m_49966_(), 3);
        // Placing the stone and then breaking it triggers a neighbour update the standing doll
        // must survive.
        p.breakBlock(side);
        assertTrue(level.m_8055_(standing).m_60713_(ModBlocks.DOLL_FAN_GU.get()));

        // The doll hangs on the south side of the wall, and other sits east of the doll.
        BlockPos wall = new BlockPos(5024, 64, 5010), hanging = wall.m_121945_(Direction.SOUTH);
        BlockPos other = hanging.m_121945_(Direction.EAST);
        level.m_7731_(wall, STONE.m_49966_(), 3);
        level.m_7731_(other, STONE.m_49966_(), 3);
        p.useItemOn(InteractionHand.MAIN_HAND, wall, Direction.SOUTH);
        assertEquals(Direction.SOUTH, level.m_8055_(hanging).m_61143_(DollBlock.f_54117_));
        // Breaking a neighbour that is not its wall leaves the hanging doll in place.
        p.breakBlock(other);
        assertTrue(level.m_8055_(hanging).m_61143_(DollBlock.WALL));
    }

    @Test
    void ggFamilyPlacesAndShapedBlocksFaceThePlacer() {
        int x = 5030;
        // Every registered block whose id path contains "gg_mother" is placed two blocks apart
        // starting at x 5030.
        for (var entry : ModBlocks.BLOCKS.getEntries()) {
            if (!entry.getId().m_135815_().contains("gg_mother")) continue;
            ServerPlayer p = playerAt(x, 5020, entry.get());
            BlockPos pos = floor(p, x, 5020).m_7494_();
            p.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
            var state = p.m_9236_().m_8055_(pos);
            assertTrue(state.m_60713_(entry.get()), entry.getId().toString());
            // Only the vertical slab's facing is checked; it must face north, toward the placer.
            if (entry.get() instanceof VerticalSlab) assertEquals(Direction.NORTH, state.m_61143_(VerticalSlab.FACING));
            x += 2;
        }
        // 13 entries × 2 + 5030 = 5056, so the count of family members is checked too.
        assertEquals(5056, x); // block, stair, slab, button, plate, gate, fence, wall, door, trapdoor, vertical slab, quarter, eighth
    }

    @Test
    void bloodClotTakesSeventyPercentOffTheFall() {
        // Neither player holds anything; the blocks go at z 5027, the block column each player
        // stands over.
        ServerPlayer onClot = playerAt(5060, 5030, null), onStone = playerAt(5062, 5030, null);
        onClot.m_9236_().m_7731_(new BlockPos(5060, 63, 5027), ModBlocks.BLOOD_CLOT.get().m_49966_(), 3);
        onStone.m_9236_().m_7731_(new BlockPos(5062, 63, 5027), STONE.m_49966_(), 3);
        float clot = onClot.m_21223_(), stone = onStone.m_21223_();
        onClot.fall(13F);
        onStone.fall(13F);
        // Both players fall 13 onto their own block: stone costs 10 health, and the clot costs
        // only 30 percent of that.
        assertEquals(10F, stone - onStone.m_21223_());
        assertEquals(3F, clot - onClot.m_21223_()); // ceil(10 * 0.3)
    }

    @Test
    void fluidsHaveTypesFormsBlocksAndTintedBuckets() {
        TestHost.server();
        fluid(ModFluidTypes.BLOOD_WATER_FLUID_TYPE.get(), ModFluids.SOURCE_BLOOD_WATER.get(), ModFluids.FLOWING_BLOOD_WATER.get(),
                ModBlocks.BLOOD_WATER_BLOCK.get(), ModItems.BLOOD_WATER_BUCKET.get());
        fluid(ModFluidTypes.PUS_WATER_FLUID_TYPE.get(), ModFluids.SOURCE_PUS_WATER.get(), ModFluids.FLOWING_PUS_WATER.get(),
                ModBlocks.PUS_WATER_BLOCK.get(), ModItems.PUS_WATER_BUCKET.get());
    }

    @Test
    void fluidBucketPlacesItsSourceBlockAndEmpties() {
        ServerPlayer p = playerAt(5400, 5000, ModItems.BLOOD_WATER_BUCKET.get());
        BlockPos floor = floor(p, 5400, 5000);
        // The block above the floor becomes blood water, and the held stack changes into the item
        // checked below, which is the emptying the test name speaks of.
        assertEquals(InteractionResult.CONSUME, p.useItemOn(InteractionHand.MAIN_HAND, floor, Direction.UP));
        assertTrue(p.m_9236_().m_8055_(floor.m_7494_()).m_60713_(ModBlocks.BLOOD_WATER_BLOCK.get()));
        assertTrue(p.m_21205_().m_150930_(Items.f_42446_));
        // nowhere to pour (the space on that face is taken): nothing changes
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.PUS_WATER_BUCKET.get()));
        p.useItemOn(InteractionHand.MAIN_HAND, floor, Direction.UP);
        assertTrue(p.m_9236_().m_8055_(floor.m_7494_()).m_60713_(ModBlocks.BLOOD_WATER_BLOCK.get()));
        // The pus bucket stays in the hand unused.
        assertTrue(p.m_21205_().m_150930_(ModItems.PUS_WATER_BUCKET.get()));
    }

    private static void fluid(FluidType type, Object source, Object flowing, LiquidBlock block, Item bucket) {
        // The source and flowing forms must each report the same type and the same four linked
        // objects.
        for (Object form : List.of(source, flowing)) {
            ForgeFlowingFluid f = (ForgeFlowingFluid) form;
            assertSame(type, f.getFluidType());
            assertEquals(List.of(source, flowing, block, bucket), List.of(f.getSource(), f.getFlowing(), f.getBlock(), f.getBucket()));
        }
        // Both the bucket and the liquid block point at the source form, not the flowing one.
        assertSame(source, ((BucketItem) bucket).getFluid());
        assertSame(source, block.getFluid());
        var colors = Minecraft.m_91087_().itemColors.get(bucket);
        assertInstanceOf(DynamicFluidContainerModel.Colors.class, colors);
        ItemStack stack = new ItemStack(bucket);
        // Layer 1 of the bucket takes the fluid type's tint colour, which must differ from plain
        // white.
        assertEquals(IClientFluidTypeExtensions.of(type).getTintColor(), colors.getColor(stack, 1));
        assertNotEquals(0xFFFFFFFF, colors.getColor(stack, 1));
        // Layer 0 is left untinted.
        assertEquals(0xFFFFFFFF, colors.getColor(stack, 0));
    }

    @Test
    void creativeTabsListTheirItems() {
        TestHost.server();
        // Tab contents are rebuilt before being read; the call must report that it rebuilt them.
        assertTrue(CreativeModeTabs.tryRebuildTabContents(false));
        List<Item> tools = shown(ModCreatives.MONEYS.get()), body = shown(ModCreatives.BODYS.get()), blocks = shown(ModCreatives.BLOCKS.get());
        // The three tabs list 26, 13 and 10 items; the block tab must start with the currency
        // table and end, at index 9, with the gold coin ore.
        assertEquals(List.of(26, 13, 10), List.of(tools.size(), body.size(), blocks.size()));
        assertTrue(tools.containsAll(List.of(ModItems.GOLD_COINS.get(), ModItems.BLOOD_WATER_BUCKET.get(), ModItems.BLOOD_CRYSTAL_HOE.get())));
        assertTrue(body.containsAll(List.of(ModBlocks.HEAD.get().m_5456_(), ModItems.WANDERING_VILLAGER_GAO_DA.get())));
        assertEquals(List.of(ModBlocks.CURRENCY_TABLE.get().m_5456_(), ModBlocks.GOLD_COINS_ORE.get().m_5456_()),
                List.of(blocks.get(0), blocks.get(9)));
    }

    private static List<Item> shown(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void wandFillsAndClearsBetweenCornersAndFillsStructureRegion() {
        ServerPlayer p = playerAt(5100, 5100, DevTools.STRUCTURE_VOID_WAND.get());
        ServerLevel level = p.m_284548_();
        BlockPos a = new BlockPos(5100, 64, 5100), b = new BlockPos(5102, 66, 5102), inside = new BlockPos(5101, 65, 5101);
        for (BlockPos pos : List.of(a, b, inside)) level.m_7731_(pos, STONE.m_49966_(), 3);
        // Two clicks set the corners of a 3 × 3 × 3 box of 27 blocks.
        p.useItemOn(InteractionHand.MAIN_HAND, a, Direction.UP);
        p.useItemOn(InteractionHand.MAIN_HAND, b, Direction.UP);
        // Only the 24 empty spots are filled; the three stones at a, b and inside stay.
        assertEquals(24, count(level, a, b, VOID));
        assertTrue(level.m_8055_(inside).m_60713_(STONE));

        // A sneaking use of the wand in the air switches it to clearing, so the same two corner
        // clicks now remove void.
        p.setShiftKeyDown(true);
        p.useItem(InteractionHand.MAIN_HAND);
        p.setShiftKeyDown(false);
        p.useItemOn(InteractionHand.MAIN_HAND, a, Direction.UP);
        p.useItemOn(InteractionHand.MAIN_HAND, b, Direction.UP);
        assertEquals(0, count(level, a, b, VOID));
        // Clearing removes all 24 voids and leaves the three stones.
        assertEquals(3, count(level, a, b, STONE));

        BlockPos sb = new BlockPos(5110, 64, 5100);
        level.m_7731_(sb, Blocks.STRUCTURE_BLOCK.m_49966_(), 3);
        StructureBlockEntity structure = (StructureBlockEntity) level.m_7702_(sb);
        // Offset (1, 0, 0) with size 2 × 2 × 3 covers 12 blocks, from sb + (1, 0, 0) to sb + (2,
        // 1, 2).
        structure.setStructurePos(new BlockPos(1, 0, 0));
        structure.setStructureSize(new Vec3i(2, 2, 3));
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(DevTools.STRUCTURE_VOID_WAND.get()));
        // Clicking the structure block fills its whole region at once, without any corner clicks.
        p.useItemOn(InteractionHand.MAIN_HAND, sb, Direction.UP);
        assertEquals(12, count(level, sb.m_7918_(1, 0, 0), sb.m_7918_(2, 1, 2), VOID));
    }

    @Test
    void wandRefusesOversizedBoxAndUnsetStructureBlock() {
        ServerPlayer p = playerAt(5200, 5200, DevTools.STRUCTURE_VOID_WAND.get());
        ServerLevel level = p.m_284548_();
        // Each axis spans 101 blocks, so the box holds 101³ = 1,030,301 blocks.
        BlockPos a = new BlockPos(5200, 0, 5200), b = new BlockPos(5300, 100, 5300); // 101^3 > 1,000,000
        p.useItemOn(InteractionHand.MAIN_HAND, a, Direction.UP);
        p.useItemOn(InteractionHand.MAIN_HAND, b, Direction.UP);
        // Nothing is filled, and the refusal message quotes the block count.
        assertTrue(level.m_8055_(new BlockPos(5250, 50, 5250)).m_60795_());
        assertTrue(lastMessage(p).contains("1030301"), lastMessage(p));

        BlockPos sb = new BlockPos(5200, 120, 5200);
        level.m_7731_(sb, Blocks.STRUCTURE_BLOCK.m_49966_(), 3);
        // A structure block whose size was never set makes the wand place nothing and say it is
        // not yet set.
        p.useItemOn(InteractionHand.MAIN_HAND, sb, Direction.UP);
        assertTrue(level.m_8055_(sb.m_7494_()).m_60795_());
        assertTrue(lastMessage(p).contains("尚未设置"), lastMessage(p));
    }

    private static int dropped(ServerPlayer p, BlockPos pos, ItemLike item) {
        // Counts item entities within one block whose stack holds the item; it counts entities,
        // not stack sizes.
        return p.m_9236_().m_6443_(ItemEntity.class, box(pos, 1), e -> e.m_32055_().m_150930_(item.m_5456_())).size();
    }

    private static AABB box(BlockPos pos, double r) {
        // Grows the block by r on each side; for r = 1 at (0, 0, 0) the box runs from -1 to 2 on
        // every axis.
        return new AABB(pos.m_123341_() - r, pos.m_123342_() - r, pos.m_123343_() - r,
                pos.m_123341_() + 1 + r, pos.m_123342_() + 1 + r, pos.m_123343_() + 1 + r);
    }

    private static String lastMessage(ServerPlayer p) {
        // Reads the last message sent to the player; it throws if no message has been sent.
        return p.messages.get(p.messages.size() - 1).getString();
    }

    private static int count(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        int n = 0;
        // Both corners are inclusive, so a to b covers the full 3 × 3 × 3 cube.
        for (BlockPos pos : BlockPos.m_121940_(from, to)) if (level.m_8055_(pos).m_60713_(block)) n++;
        return n;
    }
}
