/*
 * Drives the mod's status effects, items and tool tiers on the shared test server and checks their
 * numbers: speed values, hurt amounts, NBT limits, stack counts and damage. The helpers place
 * players on a row at z 70000.5 with distinct x values so tests do not touch each other. They also
 * tick the server one step at a time and read the fracture data stored in each player's persistent
 * NBT. Tests that log players in log them out again through quit(). Only the HUD test uses the
 * client player, and it disconnects the client at its end.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.Network.SyncPacket.WorldDayData;
import com.example.reliefstation.entity.custom.WanderingArrow;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.items.ModTiers;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

// J20-J26: fracture, excited, blood infection, can't-catch-me, wandering bow / factor, tool tiers.
class EffectsTest {
    /**
     * Static initialisers run in textual order, so TestHost.server() has run before the four
     * RegistryObject.get() calls on the next line.
     */
    private static final MinecraftServer SERVER = TestHost.server();
    private static final MobEffect FRACTURE = ModeffectRegister.FRACTURE.get(), EXCITED = ModeffectRegister.EXCITED.get(),
            INFECTION = ModeffectRegister.BLOOD_INFECTION.get(), CANT_CATCH = ModeffectRegister.CANT_CATCH_ME.get();

    /**
     * Centres the player on block x at z 70000.5 and raises both the f_22276_ attribute and
     * m_21153_ to 1000. The damage checks start from that 1000, for example 1000 - 1 - bonus.
     */
    private static ServerPlayer at(ServerPlayer p, double x) {
        p.m_6021_(x + 0.5, 64, 70000.5);
        p.m_21051_(Attributes.f_22276_).m_22100_(1000);
        p.m_21153_(1000);
        return p;
    }

    /**
     * Each call logs in a fresh player, and the caller must pass it to quit() when done.
     */
    private static ServerPlayer player(double x) { return at(TestHost.login(), x); }

    /**
     * Ticks only the server and never the client, so tests that read client state call
     * mc.clientTick() themselves.
     */
    private static void tick(int n) { for (int i = 0; i < n; i++) SERVER.tickServer(); }

    private static double speed(Player p) { return p.m_21133_(Attributes.f_22279_); }

    /**
     * Reads the fracture compound nested under the mod's "relief_station" key in the player's
     * persistent data.
     */
    private static CompoundTag fracture(Player p) { return p.getPersistentData().m_128469_("relief_station").m_128469_("fracture"); }

    private static int level(Player p) { return p.m_21124_(FRACTURE).getAmplifier(); }

    /** The health lost on each tick that hurt while the player moved dx per tick. */
    private static List<Float> move(Player p, double dx, int ticks) {
        // The position is moved by dx before every tick, so the speed seen is dx × 20 blocks per
        // second. For example, dx 0.3 gives 6 blocks per second, and 40 ticks are 2 seconds,
        // giving two hurts of 3.
        List<Float> hurts = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            float before = p.m_21223_();
            p.m_6034_(p.m_20185_() + dx, p.m_20186_(), p.m_20189_());
            tick(1);
            // Only drops are recorded, so an empty list means no tick hurt, and the list's size
            // counts the hurting ticks.
            if (p.m_21223_() < before) hurts.add(before - p.m_21223_());
        }
        return hurts;
    }

    private static void quit(ServerPlayer... ps) { for (ServerPlayer p : ps) SERVER.getPlayerList().logout(p); }

    @Test
    void fallFracturesSlowsCountsHurtsWorsensAndShowsOnHud() {
        // Uses the client's own player so the client NBT sync and the HUD can be checked as well.
        ServerPlayer p = at(TestHost.clientPlayer(), 70000);
        Minecraft mc = Minecraft.m_91087_();
        // Read before the fall because limit_days is set relative to this day (day + 7).
        long day = WorldDayData.CURRENT_WORLD_DAY;
        p.fall(53); // 50 damage: chance 1
        assertEquals(0, level(p));
        // At level 0, speed falls from the base 0.1 to 0.09.
        assertEquals(0.09, speed(p), 1e-9);
        assertEquals(5000.0, fracture(p).m_128459_("limit_distance"));
        assertEquals(day + 7, fracture(p).m_128454_("limit_days"));

        assertEquals(List.of(), move(p, 0.1, 11)); // walking: no hurt, 10 steps counted
        // 1.0 is 10 counted steps × 0.1 blocks out of the 11 ticks moved.
        assertEquals(1.0, fracture(p).m_128459_("effect_movement_distance"), 1e-6);
        // One client tick carries the server's fracture data into the client player's persistent
        // data.
        mc.clientTick();
        CompoundTag client = mc.f_91074_.getPersistentData().m_128469_("relief_station");
        assertEquals(1.0, client.m_128459_("effect_movement_distance"), 1e-6);
        assertEquals(day + 7, client.m_128454_("limit_days"));
        assertEquals(List.of(3f, 3f), move(p, 0.3, 40)); // running at 6 blocks/s

        // HUD lines are rendered as translation keys, so each is matched by prefix.
        List<String> hud = mc.renderFrame().texts();
        for (String line : List.of("status", "remaining_distance", "aggravation_days"))
            assertTrue(hud.stream().anyMatch(t -> t.startsWith("hud.relief_station.fracture." + line)), line);
        mc.pressKey(ModKeyBindings.TOGGLE_FRACTURE_HUD_KEY);
        mc.clientTick();
        assertTrue(mc.renderFrame().texts().stream().noneMatch(t -> t.contains("fracture.")));
        // The second press restores the HUD so it is shown again as at the start.
        mc.pressKey(ModKeyBindings.TOGGLE_FRACTURE_HUD_KEY);
        mc.clientTick();

        // level 0 worsens once both limits are reached: the distance, and the day seven days on
        fracture(p).m_128347_("effect_movement_distance", 5000);
        // Day time is pushed ahead by 7 × 24000 ticks so the day limit is reached, and the loop
        // waits at most 300 ticks for the level to change.
        ServerLevel world = SERVER.overworld();
        long time = world.m_46468_();
        world.setDayTime(time + 7 * 24000L);
        for (int i = 0; i < 300 && level(p) == 0; i++) tick(1);
        // Time is set back so later tests keep the original day, and the 200 ticks let the
        // client's day catch up.
        world.setDayTime(time);
        tick(200); // the client's day follows back
        assertEquals(1, level(p));
        assertEquals(0.07, speed(p), 1e-9);
        // Disconnects the client so later tests can attach a fresh client player.
        mc.disconnect();
    }

    @Test
    void fractureChancesByDamageLevelTablesAndRemovalGuard() {
        ServerPlayer p = player(70010);
        // Days count from 1. For example, day time 30000 gives 30000 / 24000 + 1 = 2, so level 0
        // expects limit_days 9.
        long day = SERVER.overworld().m_46468_() / 24000L + 1L;
        p.m_6469_(p.m_269291_().m_268989_(), 0); // no damage, no chance
        assertFalse(p.m_21023_(FRACTURE));
        // upgrades whose chance is 1: level 0 by 50 (x0.02), 1 by 34 (x0.03), 2 by 25 (x0.04), 3 by 5 or more
        float[] sure = {50, 50, 34, 25, 5};
        // Double.MAX_VALUE and Long.MAX_VALUE stand for no limit. Distance has none from level 3
        // and days have none from level 2.
        double[] limits = {5000, 2000, 1000, Double.MAX_VALUE, Double.MAX_VALUE};
        long[] days = {day + 7, day + 3, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE};
        double[] speeds = {0.09, 0.07, 0.05, 0.02, 0.0};
        // Each hit upgrades from the level the previous pass left, so the passes must run in
        // order. For example, 34 × 0.03 = 1.02 is a sure chance only at level 1.
        for (int lvl = 0; lvl < 5; lvl++) {
            p.m_6469_(p.m_269291_().m_268989_(), sure[lvl]);
            assertEquals(lvl, level(p));
            assertEquals(limits[lvl], fracture(p).m_128459_("limit_distance"));
            assertEquals(days[lvl], fracture(p).m_128454_("limit_days"));
            assertEquals(speeds[lvl], speed(p), 1e-9);
            if (lvl == 3) {
                p.m_6469_(p.m_269291_().m_268989_(), 4.9f); // under 5: never at level 3
                assertEquals(3, level(p));
            }
        }
        assertFalse(p.m_21195_(FRACTURE)); // refused without `ending`
        assertTrue(p.m_21023_(FRACTURE));
        // Setting ending in the same mod compound lets the next removal through. After removal,
        // speed returns to 0.1 and both the fracture compound and the flag are gone.
        p.getPersistentData().m_128469_("relief_station").m_128379_("ending", true);
        assertTrue(p.m_21195_(FRACTURE));
        assertEquals(0.1, speed(p), 1e-9);
        CompoundTag mod = p.getPersistentData().m_128469_("relief_station");
        assertFalse(mod.m_128441_("fracture") || mod.m_128471_("ending"));
        quit(p);
    }

    @Test
    void enhancerExcitesLiftsSlowdownAddsDamageAndWorsensFractureWhenItEnds() {
        ServerPlayer p = player(70020), target = player(70021);
        p.fall(53);
        // A stack of two lets the test see that a failed second use leaves the last item unspent.
        p.m_150109_().m_36054_(new ItemStack(ModItems.ENHANCER.get(), 2));
        assertEquals(InteractionResult.SUCCESS, p.useItem(InteractionHand.MAIN_HAND));
        assertEquals(12000, p.m_21124_(EXCITED).getDuration());
        assertEquals(1, p.m_21205_().getCount());
        assertEquals(InteractionResult.FAIL, p.useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, p.m_21205_().getCount());
        assertTrue(p.messages.get(p.messages.size() - 1).getString().contains("message.relief_station.enhancer.already_excited"));
        // Speed is the unfractured 0.1 even though the fall fractured the player, so excitement
        // lifts the slowdown.
        assertEquals(0.1, speed(p), 1e-9);

        // Seeding the attacker's random with 7 and replaying seed 7 on a new RandomSource predicts
        // the bonus of 1 + m_188503_(8). The target then loses the base 1 plus that bonus.
        p.m_217043_().m_188584_(7);
        int bonus = 1 + RandomSource.create(7).m_188503_(8);
        p.attack(target);
        assertEquals(1000 - 1 - bonus, target.m_21223_());

        ServerPlayer q = player(70022);
        q.fall(53);
        // A 3-tick excitement ends within the 4 ticks run next, and its end raises the fracture
        // from level 0 to level 1.
        q.m_7292_(new MobEffectInstance(EXCITED, 3));
        tick(4);
        assertFalse(q.m_21023_(EXCITED));
        assertEquals(1, level(q));
        assertEquals(0.07, speed(q), 1e-9); // the new level's slowdown is back
        quit(p, target, q);
    }

    @Test
    void fracturedRunnersAreEachHurtAtTheirIntervalWhileAnotherIsExcited() {
        // Each fall costs 50 of the 1000 set by at(), hence the 950 below.
        List<ServerPlayer> all = List.of(player(70050), player(70060), player(70070));
        all.forEach(p -> p.fall(53));
        all.get(2).m_7292_(new MobEffectInstance(EXCITED, 1000));
        // 0.35 per tick over 40 ticks is 2 seconds at 7 blocks per second. Each of the first two
        // runners takes two hurts of 3 (950 - 6), and the excited third takes none.
        for (int i = 0; i < 40; i++) { // 7 blocks/s
            all.forEach(p -> p.m_6034_(p.m_20185_() + 0.35, 64, 70000.5));
            tick(1);
        }
        assertEquals(950 - 6, all.get(0).m_21223_());
        assertEquals(950 - 6, all.get(1).m_21223_());
        assertEquals(950, all.get(2).m_21223_());
        all.forEach(EffectsTest::quit);
    }

    @Test
    void bloodSwordInfectsAndInfectionScalesDamage() {
        ServerPlayer p = player(70030), target = player(70031);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.BLOOD_STONE_SWORD.get()));
        // These pick the smallest seed whose first m_188501_ draw is below 0.25, and the smallest
        // whose first draw is not.
        long hitSeed = 0, missSeed = 0;
        while (RandomSource.create(hitSeed).m_188501_() >= 0.25f) hitSeed++;
        while (RandomSource.create(missSeed).m_188501_() < 0.25f) missSeed++;
        // The seed is set on the target's random, so the test expects the infection roll to draw
        // from the target.
        target.m_217043_().m_188584_(missSeed);
        p.attack(target);
        assertFalse(target.m_21023_(INFECTION));
        target.m_217043_().m_188584_(hitSeed);
        p.attack(target);
        MobEffectInstance infection = target.m_21124_(INFECTION);
        assertEquals(0, infection.getAmplifier());
        assertEquals(100, infection.getDuration());
        // The amplifier scales damage by 1 + 0.1 × (amp + 1). For example, 10 damage becomes 11,
        // 12 and 13 for amplifiers 0, 1 and 2.
        for (int amp = 0; amp < 3; amp++) {
            target.m_7292_(new MobEffectInstance(INFECTION, 100, amp));
            float before = target.m_21223_();
            target.m_6469_(target.m_269291_().m_269264_(), 10);
            assertEquals(10 * (1 + 0.1f * (amp + 1)), before - target.m_21223_(), 1e-4);
        }
        quit(p, target);
    }

    @Test
    void cantCatchMeSpeedsUpAndHurtsFastRunnersOncePerSecond() {
        ServerPlayer p = player(70040);
        p.m_7292_(new MobEffectInstance(CANT_CATCH, 200, 0));
        // Level 0 of the effect raises the base speed of 0.1 to 0.12.
        assertEquals(0.12, speed(p), 1e-9);
        assertEquals(List.of(), move(p, 0.2, 10)); // 4 blocks/s: under the threshold
        assertEquals(List.of(3f, 3f), move(p, 0.3, 40)); // 6 blocks/s
        quit(p);
    }

    @Test
    void wanderingBowFiresWanderingArrowsThatBurstOnBlocks() {
        // near stands 3 blocks from the shooter and far stands 10, bracketing the burst's reach.
        ServerPlayer p = player(70050), near = player(70053), far = player(70060);
        ServerLevel world = SERVER.overworld();
        // The stone under the shooter is the block the arrow, shot straight down, hits.
        world.m_7731_(new BlockPos(70050, 63, 70000), Blocks.f_50069_.m_49966_(), 3);
        p.m_146926_(90); // looking down
        ItemStack bow = new ItemStack(ModItems.WANDERING_BOW.get());
        p.m_8061_(EquipmentSlot.MAINHAND, bow);
        assertEquals(InteractionResult.FAIL, p.useItem(InteractionHand.MAIN_HAND)); // no wandering arrows

        ItemStack arrows = new ItemStack(ModItems.WANDERING_ARROW.get(), 2);
        // Slot 9 is outside the hand, so the bow must search the inventory for its ammunition.
        p.m_150109_().m_6836_(9, arrows);
        assertEquals(InteractionResult.CONSUME, p.useItem(InteractionHand.MAIN_HAND));
        tick(20);
        // Releasing after 20 ticks of drawing fires one arrow, which spends one of the two arrows
        // and one point of bow durability.
        p.releaseUsingItem();
        List<?> shot = world.getEntities().stream().filter(e -> e instanceof WanderingArrow a && a.m_19749_() == p).toList();
        assertEquals(1, shot.size());
        assertEquals(1, arrows.getCount());
        assertEquals(1, bow.getDamageValue());
        // Three ticks are enough for the arrow to land and be removed. The burst gives CANT_CATCH
        // to the shooter and near but not to far.
        tick(3);
        assertTrue(((WanderingArrow) shot.get(0)).m_213877_());
        assertTrue(p.m_21023_(CANT_CATCH));
        assertTrue(near.m_21023_(CANT_CATCH));
        assertFalse(far.m_21023_(CANT_CATCH));
        quit(p, near, far);
    }

    @Test
    void wanderingFactorsCarriedAddOnePercentEach() {
        ServerPlayer p = player(70070);
        ItemStack factors = new ItemStack(ModItems.WANDERING_FACTOR.get(), 3);
        p.m_150109_().m_6836_(9, factors);
        tick(20);
        // Three factors give 0.1 × (1 + 3 × 0.01) = 0.103. The 20 ticks before each check let the
        // carried count be re-read.
        assertEquals(0.103, speed(p), 1e-9);
        // Shrinking the stack to zero must take the bonus away again, back to 0.1.
        factors.m_41774_(3);
        tick(20);
        assertEquals(0.1, speed(p), 1e-9);
        quit(p);
    }

    @Test
    void toolTiersAreRankedAndToolsCarryTheirTiersDamage() {
        // Expected rank from lowest to highest, with each mod tier between the vanilla tiers it
        // belongs between.
        List<?> tiers = TierSortingRegistry.getSortedTiers();
        assertEquals(List.of(Tiers.STONE, ModTiers.BLOOD_STONE, Tiers.IRON, Tiers.DIAMOND, ModTiers.BLOOD_CRYSTAL,
                Tiers.NETHERITE, ModTiers.REBIRTH), tiers);
        ServerPlayer p = player(70080), target = player(70081);
        // item damage + tier bonus, then the attack speed given
        List<RegistryObject<Item>> tools = List.of(ModItems.BLOOD_STONE_SWORD, ModItems.BLOOD_CRYSTAL_AXE,
                ModItems.SPECIAL_OFFER_SWORD, ModItems.SPECIAL_OFFER_PICKAXE);
        // Expected loss is 1 + damage[i]. For example, the blood stone sword leaves 1000 - 1 - 6 =
        // 993.
        float[] damage = {6, 17, 7 + 3, 4 + 3};
        double[] speed = {-2.4, -3.0, -2.0, -3.0};
        for (int i = 0; i < tools.size(); i++) {
            Item item = tools.get(i).get();
            // Reads the first modifier the item gives on f_22283_ in the main hand, checked
            // against speed[i].
            AttributeModifier s = item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next();
            assertEquals(speed[i], s.m_22218_(), 1e-6);
            p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
            // Damage is reset and INFECTION removed between tools, because infection scales damage
            // and an earlier tool may have infected the target.
            target.m_21153_(1000);
            target.m_21195_(INFECTION);
            p.attack(target);
            assertEquals(1000 - 1 - damage[i], target.m_21223_(), 1e-4, item.toString());
        }
        quit(p, target);
    }
}
