/*
 * Spawns the mod's wandering zombie, skeleton and creeper on floor patches between x 9200 and
 * 9360. It checks that their held items follow the first roll of their seed, how hard the zombie
 * and the creeper hit, that a bow skeleton shoots WanderingArrows toward a player, and how many
 * items fall on death. The expected outcomes come from a fresh RandomSource built with the same
 * mixed seed the spawn uses, which lets a test search for a seed that lands in the branch it
 * wants. floor and tick are shared with WanderingVillagerTest.
 */
package com.example.reliefstation;

import static com.example.reliefstation.WanderingVillagerTest.floor;
import static com.example.reliefstation.WanderingVillagerTest.tick;
import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingArrow;
import com.example.reliefstation.items.ModItems;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

// J28: wandering zombie / skeleton / creeper gear, attacks, blast cap and drops (around x 9200).
class WanderingMonstersTest {

    /**
     * The spawn callback hands mix(seed) to m_188584_ on the mob's m_217043_(); the tests compute
     * their expected rolls from RandomSource.create with that same mixed value.
     */
    static <T extends Mob> T spawn(EntityType<T> type, ServerLevel level, int x, int z, long seed) {
        return type.spawn(level, new BlockPos(x, 64, z), MobSpawnType.NATURAL, e -> e.m_217043_().m_188584_(mix(seed)));
    }

    // well-spread seeds (the first rolls of small consecutive seeds are nearly equal)
    static long mix(long i) {
        // Multiplication wraps modulo 2^64 as long arithmetic does. mix(0) is 0, and the
        // multiplier is odd, so consecutive inputs step by the same large odd amount across the
        // long range.
        return i * 0x9E3779B97F4A7C15L;
    }

    static String path(ItemStack s) {
        // Takes m_135815_ of the item's ForgeRegistries key, which the tests compare with bare
        // names such as wandering_bow.
        return ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_();
    }

    static ServerPlayer player(double x, double z) {
        ServerPlayer p = TestHost.login();
        p.m_6021_(x, 64, z);
        return p;
    }
    @Test
    void spawnGearFollowsTheRolls() {
        ServerLevel level = floor(9200, 9000, 1);
        for (long seed = 0; seed < 100; seed++) { // all three zombie branches come up
            float roll = RandomSource.create(mix(seed)).m_188501_();
            ItemStack zombieHand = spawn(ModEntities.WANDERING_ZOMBIE.get(), level, 9200, 9000, seed).m_21205_();
            // Worked example: a roll of 0.01 expects a blood_crystal_ tool, 0.05 a blood_stone_
            // tool, and 0.5 an empty hand.
            String expected = roll < 0.02F ? "blood_crystal_" : roll < 0.12F ? "blood_stone_" : null;
            if (expected == null) assertTrue(zombieHand.m_41619_());
            else {
                assertTrue(path(zombieHand).startsWith(expected), path(zombieHand));
                // left is what remains of m_41776_() after the damage. It must lie between 1 and a
                // fifth of m_41776_(), for example 1 to 50 for 250, or be exactly 1 when a fifth
                // rounds down to 0.
                int left = zombieHand.m_41776_() - zombieHand.getDamageValue();
                assertTrue(left >= 1 && left <= Math.max(1, zombieHand.m_41776_() / 5), "worn down: " + left);
            }
            Mob skeleton = spawn(ModEntities.WANDERING_SKELETON.get(), level, 9200, 9000, seed);
            // The skeleton's item may sit in either of the two stacks, so the second is read only
            // when the first is empty.
            String held = skeleton.m_21205_().m_41619_() ? path(skeleton.m_21206_()) : path(skeleton.m_21205_());
            // The same roll decides the skeleton: 0.3 gives wandering_bow and 0.25 for f_22279_,
            // 0.7 gives blood_stone_sword and 0.375, and 0.95 gives blood_crystal_sword and 0.375.
            assertEquals(roll < 0.5F ? "wandering_bow" : roll < 0.9F ? "blood_stone_sword" : "blood_crystal_sword", held);
            assertEquals(roll < 0.5F ? 0.25 : 0.375, skeleton.m_21133_(Attributes.f_22279_), 1e-9);
        }
        // Removes every entity at x 9200.5, the centre of the spawn block, so the 200 mobs spawned
        // above do not linger in the shared level.
        level.getEntities().stream().filter(e -> e.m_20185_() == 9200.5).forEach(Entity::m_146870_);
    }

    @Test
    void zombieHitsFor1_6TimesItsTool() {
        ServerLevel level = floor(9240, 9000, 4);
        Map<String, Float> damage = Map.of("blood_stone_sword", 7F, "blood_stone_axe", 11F,
                "blood_stone_pickaxe", 5F, "blood_stone_shovel", 5.5F, "blood_stone_hoe", 3F);
        long seed = 0;
        while (RandomSource.create(mix(seed)).m_188501_() < 0.02F || RandomSource.create(mix(seed)).m_188501_() >= 0.12F) seed++;
        ServerPlayer player = player(9242.5, 9000.5);
        Mob zombie = spawn(ModEntities.WANDERING_ZOMBIE.get(), level, 9240, 9000, seed);
        for (int i = 0; i < 100 && player.m_21223_() == 20F; i++) tick(1);
        // For example, an axe hit gives 20 − 11 × 1.6 = 2.4. If no hit lands within 100 ticks, the
        // value stays at 20 and the check fails.
        assertEquals(20F - damage.get(path(zombie.m_21205_())) * 1.6F, player.m_21223_(), 1e-4);
        zombie.m_146870_();
    }

    @Test
    void bowSkeletonShootsWanderingArrows() {
        ServerLevel level = floor(9280, 9000, 2);
        long seed = 0;
        while (RandomSource.create(mix(seed)).m_188501_() >= 0.5F) seed++;
        Mob skeleton = spawn(ModEntities.WANDERING_SKELETON.get(), level, 9280, 9000, seed);
        ServerPlayer player = player(9288.5, 9000.5);
        WanderingArrow arrow = null;
        for (int i = 0; i < 100 && arrow == null; i++) {
            tick(1);
            // Only an arrow whose m_19749_() is this skeleton counts, so arrows from other mobs
            // are ignored.
            arrow = (WanderingArrow) level.getEntities().stream()
                    .filter(e -> e instanceof WanderingArrow a && a.m_19749_() == skeleton).findFirst().orElse(null);
        }
        assertSame(player, skeleton.getTarget());
        // A positive x velocity points east, toward the player 8 blocks away at 9288.5.
        assertTrue(arrow != null && arrow.m_20184_().x > 0, "shot toward the player"); // the spread decides a hit
        skeleton.m_146870_();
    }

    @Test
    void creeperBlastIsCappedAt89() {
        ServerLevel level = floor(9320, 9000, 2);
        ServerPlayer near = player(9321.5, 9000.5), far = player(9330.5, 9000.5);
        for (ServerPlayer p : List.of(near, far)) {
            // Raising both players to 200 leaves room for a hit above 89 without a death, so a
            // capped hit ends at exactly 200 − 89 = 111.
            p.m_21051_(Attributes.f_22276_).m_22100_(200);
            p.m_21153_(200);
        }
        Mob creeper = spawn(ModEntities.WANDERING_CREEPER.get(), level, 9320, 9000, 1);
        for (int i = 0; i < 100 && creeper.m_6084_(); i++) tick(1);
        assertTrue(creeper.m_213877_());
        assertEquals(111F, near.m_21223_(), 1e-4);         // 116+ from the blast, capped at 89
        assertTrue(far.m_21223_() < 200F && far.m_21223_() > 111F); // a weaker hit is left as it is
    }

    @Test
    void deathsDropWanderingFactorsByTheirRules() {
        ServerLevel level = floor(9360, 9000, 1);
        Item factor = ModItems.WANDERING_FACTOR.get();
        // zombie 1-2, skeleton 2-3, creeper 1-3 factors, each on half the deaths
        Map<EntityType<? extends Mob>, List<Integer>> rules = Map.of(ModEntities.WANDERING_ZOMBIE.get(), List.of(1, 2),
                ModEntities.WANDERING_SKELETON.get(), List.of(2, 3), ModEntities.WANDERING_CREEPER.get(), List.of(1, 3));
        rules.forEach((type, range) -> {
            List<Integer> counts = new java.util.ArrayList<>();
            // Twelve seeds run per type. At least one must drop nothing and at least one must drop
            // something, and every nonzero total must fall in the type's range; for the skeleton,
            // counts such as [0, 2, 3, 0, …] pass.
            for (long seed = 0; seed < 12; seed++) {
                spawn(type, level, 9360, 9000, seed).kill();
                // Stack counts are summed rather than entities, since one stack can carry several
                // factors.
                int n = level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_20185_() == 9360.5
                        && i.m_32055_().m_41720_() == factor).mapToInt(e -> ((ItemEntity) e).m_32055_().getCount()).sum();
                counts.add(n);
                // All items at the spot are cleared before the next seed, so one death's drops are
                // not counted again.
                level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() == 9360.5).forEach(Entity::m_146870_);
            }
            assertTrue(counts.contains(0) && counts.stream().anyMatch(n -> n > 0) && counts.stream().allMatch(n -> n == 0 || n >= range.get(0) && n <= range.get(1)), type + " " + counts);
        });
        // A picked-up item (its slot a sure drop) is dropped once at most, on 35% of the deaths.
        List<Integer> diamonds = new java.util.ArrayList<>();
        for (long seed = 0; seed < 12; seed++) {
            Mob zombie = spawn(ModEntities.WANDERING_ZOMBIE.get(), level, 9360, 9000, seed);
            zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42415_));
            zombie.m_21409_(EquipmentSlot.MAINHAND, 2.0F);
            zombie.kill();
            diamonds.add((int) level.getEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_20185_() == 9360.5
                    && i.m_32055_().m_41720_() == Items.f_42415_).count());
            level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() == 9360.5).forEach(Entity::m_146870_);
        }
        // Entities are counted, so each diamond stack on the ground is 1. Across twelve deaths
        // both 0 and 1 must occur, and none may go above 1.
        assertTrue(diamonds.contains(0) && diamonds.contains(1) && diamonds.stream().allMatch(n -> n <= 1), diamonds.toString());
    }
}
