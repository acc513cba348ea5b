/*
 * Spawns wandering villagers on floor patches between x 9000 and 9120 and advances the host server
 * tick by tick, and in the first test the client as well. It checks the spawn money of 500 to
 * 1500, a steal from a nearby player with its walk, steal and stop animations and the money HUD, a
 * steal broken off by a hit, a steal capped by the player's balance and its 400-tick cooldown, the
 * spawn egg, and moving under a roof in rain. Its static helpers floor and tick are also used by
 * WanderingMonstersTest.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.money.MoneyNbtUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import java.util.List;
import org.junit.jupiter.api.Test;

// J27: the wandering villager's money, stealing, sheltering from rain and money HUD (around x 9000).
class WanderingVillagerTest {
    /**
     * The key is matched as a prefix, because the message text continues with its arguments, as in
     * STOLEN + "[100]".
     */
    static final String STOLEN = "message.relief_station.wandering_villager.stolen";

    /**
     * Calls m_7731_ with flag 3 at y 63 for each of the (2r+1)² columns around (x, z), for example
     * 17 × 17 = 289 for r 8; mobs are spawned at y 64, just above.
     */
    static ServerLevel floor(int x, int z, int r) {
        ServerLevel level = TestHost.server().overworld();
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                level.m_7731_(new BlockPos(x + dx, 63, z + dz), Blocks.f_50069_.m_49966_(), 3);
        return level;
    }

    static WanderingVillager villager(ServerLevel level, int x, int z) {
        // The callback passes x itself to m_188584_, unlike WanderingMonstersTest, which mixes its
        // seed first.
        return ModEntities.WANDERING_VILLAGER.get().spawn(level, new BlockPos(x, 64, z), MobSpawnType.NATURAL,
                e -> e.m_217043_().m_188584_(x));
    }

    static void tick(int n) {
        MinecraftServer s = TestHost.server();
        for (int i = 0; i < n; i++) s.tickServer();
    }

    static boolean told(ServerPlayer p, String key) {
        return p.messages.stream().anyMatch(m -> m.getString().startsWith(key));
    }

    static String anim(WanderingVillager v) {
        return EntitiesTest.anim(v, "controller");
    }

    @Test
    void stealsFromNearPlayerAndShowsMoneyWhenAimedAt() {
        ServerLevel level = floor(9000, 9000, 8);
        ServerPlayer player = TestHost.clientPlayer();
        player.m_6021_(9004.5, 64, 9000.5);
        // 10000 is more than a 200 to 700 steal can take, so the balance does not limit the amount
        // in this test.
        MoneyNbtUtil.setMoney(player, 10000);
        WanderingVillager v = villager(level, 9000, 9000);
        int before = v.getMoney();
        assertTrue(before >= 500 && before <= 1500, "spawn money " + before);

        Minecraft mc = Minecraft.m_91087_();
        // A LinkedHashSet keeps first-seen order and drops repeats, so the list below checks the
        // order of animations however many frames each one lasted.
        java.util.Set<String> anims = new java.util.LinkedHashSet<>();
        for (int i = 0; i < 200 && !told(player, STOLEN); i++) {
            tick(1);
            // Each server tick is followed by a client tick and a frame: clientTick records which
            // entities moved, and renderFrame is where the controllers use that to pick their
            // animation.
            mc.clientTick();
            mc.renderFrame();
            anims.add(anim(v));
        }
        // J32: its controller walks it up, plays the steal, then stands
        assertEquals(List.of("animation.wandering_villager.walk", "animation.wandering_villager.steal",
                "animation.wandering_villager.stop"), List.copyOf(anims));
        int stolen = 10000 - MoneyNbtUtil.getMoney(player);
        assertTrue(told(player, STOLEN));
        assertTrue(stolen >= 200 && stolen <= 700, "stolen " + stolen);
        assertEquals(before + stolen, v.getMoney());

        mc.aimAt(v);
        // aimAt syncs from the server first, so the HUD text carries the money the villager holds
        // after the steal.
        assertTrue(mc.renderFrame().texts().contains("hud.relief_station.wandering_villager_money[" + v.getMoney() + "]"));
        player.m_6021_(9020.5, 64, 9000.5);
        mc.clientTick();
        // After the player moves to x 9020.5 and a client tick copies that position, no money text
        // is drawn, even though the aim is still on the villager.
        assertFalse(mc.renderFrame().texts().stream().anyMatch(t -> t.startsWith("hud.relief_station.wandering_villager_money")));
        // Clears the aim so the single shared client does not keep pointing at a removed villager
        // in later tests.
        mc.aimAt(null);
        v.m_146870_();
    }

    @Test
    void hurtAbortsStealAndStealsAreCappedAndCooledDown() {
        ServerLevel level = floor(9040, 9000, 6);
        ServerPlayer player = TestHost.login();
        player.m_6021_(9042.5, 64, 9000.5);
        MoneyNbtUtil.setMoney(player, 10000);
        WanderingVillager v = villager(level, 9040, 9000);
        int before = v.getMoney();
        // Waits up to 100 ticks for the steal to start, so the attack lands while a steal is in
        // progress.
        for (int i = 0; i < 100 && !v.isStealing(); i++) tick(1);
        assertTrue(v.isStealing());
        player.attack(v);
        assertFalse(v.isStealing());
        assertTrue(v.isStealOnCooldown());
        tick(120); // it panics away from its attacker
        assertFalse(told(player, STOLEN));
        assertEquals(10000, MoneyNbtUtil.getMoney(player));

        // once the cooldown is over it steals again, at most what the player has, then waits 400 ticks
        MoneyNbtUtil.setMoney(player, 100);
        // Puts the player 3 blocks east of wherever the villager ran to, so the villager is near a
        // player again.
        player.m_6021_(v.m_20185_() + 3, 64, v.m_20189_());
        for (int i = 0; i < 300 && !told(player, STOLEN); i++) tick(1);
        // With a balance of only 100, the steal takes all 100 instead of 200 to 700, and the last
        // message carries [100].
        assertEquals(0, MoneyNbtUtil.getMoney(player));
        assertEquals(before + 100, v.getMoney());
        assertTrue(player.messages.get(player.messages.size() - 1).getString().startsWith(STOLEN + "[100]"));
        // The cooldown is checked just before and just after 400 ticks from the tick the steal
        // message appeared: it is on after 399 ticks and off after the 400th.
        tick(399);
        assertTrue(v.isStealOnCooldown());
        tick(1);
        assertFalse(v.isStealOnCooldown());
        assertFalse(told(player, "message.relief_station.wandering_villager.no_money"));
        player.m_6021_(v.m_20185_() + 3, 64, v.m_20189_());
        // With nothing left to take, the next attempt must send no_money.
        for (int i = 0; i < 200 && !told(player, "message.relief_station.wandering_villager.no_money"); i++) tick(1);
        assertTrue(told(player, "message.relief_station.wandering_villager.no_money"));
        v.m_146870_();
    }

    @Test
    void spawnEggSpawnsVillagerWithMoneyAndIsUsedUp() {
        ServerLevel level = floor(9120, 9000, 1);
        ServerPlayer player = TestHost.login();
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WANDERING_VILLAGER_EGG.get(), 2));
        // The egg is used on the top face of the floor block at y 63, and the box around it
        // catches the villager placed above it.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(9120, 63, 9000), Direction.UP);
        List<WanderingVillager> spawned = level.m_6443_(WanderingVillager.class, new AABB(9119, 63, 8999, 9122, 66, 9002), e -> true);
        assertEquals(1, spawned.size());
        int money = spawned.get(0).getMoney();
        assertTrue(money >= 500 && money <= 1500, "spawn money " + money);
        // One of the two eggs is used up.
        assertEquals(1, player.m_21205_().getCount());
        spawned.get(0).m_146870_();
    }

    @Test
    void seeksRoofedSpotInRain() {
        ServerLevel level = floor(9080, 9000, 8);
        BlockPos under = new BlockPos(9085, 64, 9000);
        for (int dx = 0; dx <= 2; dx++)
            for (int dz = -1; dz <= 1; dz++) level.m_7731_(under.m_7918_(dx, 2, dz), Blocks.f_50069_.m_49966_(), 3);
        WanderingVillager v = villager(level, 9080, 9000);
        level.m_8606_(0, 6000, true, false);
        try {
            for (int i = 0; i < 200 && v.isRainingOnMe(); i++) tick(1);
            assertFalse(v.isRainingOnMe(), "at " + v.m_20183_());
        } finally {
            // Resetting in finally puts m_8606_ back to (0, 0, false, false) even when the
            // assertion fails, so the shared level is not left changed for other tests.
            level.m_8606_(0, 0, false, false);
            v.m_146870_();
        }
    }
}
