/*
 * Drives the money system through the shared host. Each test gets a player with a chosen balance,
 * fires a game event (kill, block break, death, coin use, advancement, day change), then checks
 * the server balance, the debt or the client's copy. In the CHAOS_LEVEL dimension, kills, breaks,
 * coin use and recipe fees leave money unchanged. All tests share one server, so those that change
 * difficulty or day time put them back in finally.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.Capable.MoneyHelper;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.dimension.ModDimensions;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.money.ClientFinanceData;
import com.example.reliefstation.money.debt.PlayerDebtData;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

// J3-J12: the wallet, its fees and rewards, debt and the HUD, driven through the stand-in host.
class MoneyTest {
    /**
     * Each breakBlock call takes the next x, so a block is never placed where an earlier call, in
     * any test, placed one.
     */
    private static int x = 40_000;

    /**
     * Each call logs in a new player, so tests never share a wallet.
     */
    private static ServerPlayer player(int money) {
        ServerPlayer p = TestHost.login();
        MoneyHelper.setMoney(p, money);
        return p;
    }

    /**
     * The first call adds the level; later calls find it and reuse it.
     */
    private static ServerLevel chaos() {
        MinecraftServer s = TestHost.server();
        ServerLevel chaos = s.m_129880_(ModDimensions.CHAOS_LEVEL);
        return chaos != null ? chaos : s.addLevel(ModDimensions.CHAOS_LEVEL);
    }

    /**
     * A prefix match, so the key "message.relief_station.initial_funds" also matches the
     * argument-carrying "message.relief_station.initial_funds[10000]".
     */
    private static boolean said(ServerPlayer p, String key) {
        return p.messages.stream().map(Component::getString).anyMatch(m -> m.startsWith(key));
    }

    /**
     * Looks the type up by id. An anonymous Mob subclass of that type is then added to the
     * player's level, so the mod's reaction to that type's tags is tested without the real mob
     * class.
     */
    @SuppressWarnings("unchecked")
    private static LivingEntity mob(ServerPlayer p, String id) {
        EntityType<? extends Mob> type = (EntityType<? extends Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        Mob mob = new Mob(type, p.m_9236_()) {};
        p.m_9236_().m_7967_(mob);
        return mob;
    }

    private static void kill(ServerPlayer p, LivingEntity target) {
        // 100_000 damage, dealt from the player as source, makes the kill count as the player's;
        // the two asserts fail the test if the mob survives.
        assertTrue(target.m_6469_(p.m_269291_().m_269075_(p), 100_000F));
        assertFalse(target.m_6084_());
    }

    /**
     * Returns the balance change caused by one break. For example, coal_ore at a balance of
     * 100_000 leaves 99_990, so it returns -10.
     */
    private static int breakBlock(ServerPlayer p, String id) {
        BlockPos pos = new BlockPos(x++, 70, 40_000);
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        p.m_9236_().m_7731_(pos, block.m_49966_(), 3);
        int before = MoneyHelper.getMoney(p);
        assertTrue(p.breakBlock(pos));
        return MoneyHelper.getMoney(p) - before;
    }

    private static void hold(ServerPlayer p, Item item, int count) {
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item, count));
    }

    /**
     * The balance must survive a logout and login by name, and a respawn with either flag value.
     */
    @Test
    void walletSurvivesSaveLoadAndRespawn() { // J3
        MinecraftServer s = TestHost.server();
        ServerPlayer p = s.getPlayerList().login("wallet_j3");
        MoneyHelper.setMoney(p, 7777);
        s.getPlayerList().logout(p);
        p = s.getPlayerList().login("wallet_j3");
        assertEquals(7777, MoneyHelper.getMoney(p));
        p = s.getPlayerList().respawn(p, false);
        assertEquals(7777, MoneyHelper.getMoney(p));
        p = s.getPlayerList().respawn(p, true);
        assertEquals(7777, MoneyHelper.getMoney(p));
    }

    @Test
    void firstLoginGivesFundsAndLaterLoginsSync() { // J4
        ServerPlayer p = TestHost.clientPlayer();
        // 10000 is both the starting balance and the argument shown in the welcome message.
        assertEquals(10000, MoneyHelper.getMoney(p));
        assertTrue(said(p, "message.relief_station.initial_funds[10000]"));
        assertEquals(10000, ClientFinanceData.getMoney());

        // The debt is set on the server before the reconnect, so 300 on the client proves the
        // login re-syncs debt as well as money.
        PlayerDebtData.setDebt(p, 300);
        Minecraft mc = Minecraft.m_91087_();
        mc.disconnect();
        p = mc.connect(TestHost.server());
        assertEquals(10000, MoneyHelper.getMoney(p));
        assertFalse(said(p, "message.relief_station.initial_funds"));
        assertEquals(10000, ClientFinanceData.getMoney());
        assertEquals(300, ClientFinanceData.getDebt());
        TestHost.clientPlayer(); // a new player's first login clears the last player's debt on the client
        assertEquals(0, ClientFinanceData.getDebt());
    }

    @Test
    void killingTaggedEntitiesCostsOrPays() { // J5
        // The dolphin fee is 1000 (5000 to 4000). With the special-offer sword held it is half,
        // 500 (4000 to 3500). The f_20492_ kill then pays 1000 (3500 to 4500).
        ServerPlayer p = player(5000);
        kill(p, mob(p, "minecraft:dolphin"));
        assertEquals(4000, MoneyHelper.getMoney(p));
        hold(p, ModItems.SPECIAL_OFFER_SWORD.get(), 1);
        kill(p, mob(p, "minecraft:dolphin"));
        assertEquals(3500, MoneyHelper.getMoney(p));
        kill(p, EntityType.f_20492_.m_20615_(p.m_9236_()));
        assertEquals(4500, MoneyHelper.getMoney(p));
        assertTrue(said(p, "hud.relief_station.reward[1000]"));

        // The same two kills in CHAOS_LEVEL must change nothing; the balance stays 4500.
        p.m_8999_(chaos(), 0, 80, 0, 0, 0);
        kill(p, mob(p, "minecraft:dolphin"));
        kill(p, EntityType.f_20492_.m_20615_(p.m_9236_()));
        assertEquals(4500, MoneyHelper.getMoney(p));
    }

    @Test
    void entityTagTiersSetTheAmountAndFeesStopAtZero() {
        Map<String, Integer> tiers = Map.of("minecraft:chicken", -10, "minecraft:fox", -100, "minecraft:rabbit", -200,
                "minecraft:mooshroom", -500, "minecraft:wither", 100_000);
        ServerPlayer p = player(10_000);
        // The balance is reset to 10_000 before each kill, so each delta is checked on its own.
        // Map order does not matter.
        tiers.forEach((id, delta) -> {
            MoneyHelper.setMoney(p, 10_000);
            kill(p, mob(p, id));
            assertEquals(10_000 + delta, MoneyHelper.getMoney(p), id);
        });
        // The warden fee is larger than 300, yet the balance stops at 0 and does not go negative.
        MoneyHelper.setMoney(p, 300);
        kill(p, mob(p, "minecraft:warden"));
        assertEquals(0, MoneyHelper.getMoney(p));
    }

    @Test
    void breakingTaggedBlocksCostsOrPays() { // J6 and its tiers
        ServerPlayer p = player(100_000);
        // Ore fees climb by tier, from -10 for coal to -2000 for emerald. Bell and bedrock pay,
        // and stonecutter costs nothing.
        assertEquals(-10, breakBlock(p, "minecraft:coal_ore"));
        assertEquals(1000, breakBlock(p, "minecraft:bell"));
        assertTrue(said(p, "hud.relief_station.reward[1000]"));
        Map.of("minecraft:iron_ore", -100, "minecraft:gold_ore", -500, "minecraft:diamond_ore", -1000,
                "minecraft:emerald_ore", -2000, "minecraft:bedrock", 100_000, "minecraft:stonecutter", 0)
                .forEach((id, delta) -> assertEquals(delta, breakBlock(p, id), id));
        // The special-offer pickaxe halves the coal fee from -10 to -5 but leaves the bell's
        // reward at 1000.
        hold(p, ModItems.SPECIAL_OFFER_PICKAXE.get(), 1);
        assertEquals(-5, breakBlock(p, "minecraft:coal_ore"));
        assertEquals(1000, breakBlock(p, "minecraft:bell"));
        p.m_8999_(chaos(), 0, 80, 0, 0, 0);
        assertEquals(0, breakBlock(p, "minecraft:coal_ore"));
    }

    @Test
    void deathKeepsAThousandAndAShareByDifficulty() { // J7
        MinecraftServer s = TestHost.server();
        try {
            // Each expected value fits 1000 kept plus a share of the rest. From 5000, the
            // remaining 4000 kept at 70% gives 3800 (NORMAL), 90% gives 4600 (EASY), 50% gives
            // 3000 (HARD), and all of it gives 5000 (PEACEFUL).
            Map.of(Difficulty.NORMAL, 3800, Difficulty.EASY, 4600, Difficulty.HARD, 3000, Difficulty.PEACEFUL, 5000)
                    .forEach((difficulty, kept) -> {
                        s.setDifficulty(difficulty);
                        ServerPlayer p = player(5000);
                        p.kill();
                        assertEquals(kept, MoneyHelper.getMoney(p), difficulty.name());
                        // The reduced balance must carry over to the respawned player unchanged.
                        assertEquals(kept, MoneyHelper.getMoney(s.getPlayerList().respawn(p, false)));
                    });
            s.setDifficulty(Difficulty.HARD);
            // 800 is below 1000, so even on HARD nothing is lost.
            ServerPlayer poor = player(800);
            poor.kill();
            assertEquals(800, MoneyHelper.getMoney(poor));
        } finally {
            s.setDifficulty(Difficulty.NORMAL);
        }
    }

    @Test
    void copperCoinCreditsThroughAddMoney() { // J8 and MoneyHelper.addMoney's debt rules
        ServerPlayer p = player(5000);
        // Three coins are held; one use credits 10 and leaves 2.
        hold(p, ModItems.COPPER_COINS.get(), 3);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(5010, MoneyHelper.getMoney(p));
        assertEquals(2, p.m_21205_().getCount());
        assertEquals("item.relief_station.copper_coins.desc[10]",
                p.m_21205_().getTooltipLines(p, TooltipFlag.NORMAL).get(1).getString());

        // net worth below -debt/4: all to debt; a little below 0: half to debt, half credited
        MoneyHelper.setMoney(p, 0);
        // Money 0 and debt 1000 give a net worth of -1000, below -1000/4 = -250. So all 10 go to
        // debt (990) and money stays 0.
        PlayerDebtData.setDebt(p, 1000);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(0, MoneyHelper.getMoney(p));
        assertEquals(990, PlayerDebtData.getDebt(p));
        // Money 900 and debt 1000 give a net worth of -100, between -250 and 0. So 5 goes to debt
        // (995) and 5 is credited (905). This uses the last coin.
        MoneyHelper.setMoney(p, 900);
        PlayerDebtData.setDebt(p, 1000);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(905, MoneyHelper.getMoney(p));
        assertEquals(995, PlayerDebtData.getDebt(p));
        assertTrue(p.m_21205_().m_41619_());

        hold(p, ModItems.COPPER_COINS.get(), 1);
        // In CHAOS_LEVEL the coin is neither credited nor consumed.
        p.m_8999_(chaos(), 0, 80, 0, 0, 0);
        p.useItem(InteractionHand.MAIN_HAND);
        assertEquals(905, MoneyHelper.getMoney(p));
        assertEquals(1, p.m_21205_().getCount());
    }

    @Test
    void killingAWanderingVillagerPaysHalfItsMoney() { // J9
        ServerPlayer p = player(1000);
        WanderingVillager v = ModEntities.WANDERING_VILLAGER.get().m_20615_(p.m_9236_());
        p.m_9236_().m_7967_(v);
        v.setMoney(800);
        // Half of 800 is 400, so 1000 becomes 1400 and the villager is left with 0.
        kill(p, v);
        assertEquals(1400, MoneyHelper.getMoney(p));
        assertEquals(0, v.getMoney());
        // Half of a rich villager's money on a balance near the cap stops at the cap.
        MoneyHelper.setMoney(p, 1_900_000_000);
        WanderingVillager rich = ModEntities.WANDERING_VILLAGER.get().m_20615_(p.m_9236_());
        p.m_9236_().m_7967_(rich);
        rich.setMoney(2_000_000_000);
        kill(p, rich);
        // 1_900_000_000 plus half of 2_000_000_000 would be 2_900_000_000, beyond int range. The
        // result must instead stop at 2_000_000_000.
        assertEquals(2_000_000_000, MoneyHelper.getMoney(p));
    }

    @Test
    void recipeAdvancementsCostFiftyAfterTheFirst() { // J10
        // The first recipe advancement is free, later ones cost 50, and non-recipe advancements
        // are free. At a balance of 30 the fee ends at 0. In CHAOS_LEVEL there is no fee.
        ServerPlayer p = player(1000);
        p.awardAdvancement(new Advancement(new ResourceLocation("minecraft", "recipes/misc/a")));
        assertEquals(1000, MoneyHelper.getMoney(p));
        p.awardAdvancement(new Advancement(new ResourceLocation("minecraft", "recipes/misc/b")));
        assertEquals(950, MoneyHelper.getMoney(p));
        p.awardAdvancement(new Advancement(new ResourceLocation("minecraft", "story/mine_stone")));
        assertEquals(950, MoneyHelper.getMoney(p));
        MoneyHelper.setMoney(p, 30);
        p.awardAdvancement(new Advancement(new ResourceLocation("minecraft", "recipes/misc/c")));
        assertEquals(0, MoneyHelper.getMoney(p));
        MoneyHelper.setMoney(p, 1000);
        p.m_8999_(chaos(), 0, 80, 0, 0, 0);
        p.awardAdvancement(new Advancement(new ResourceLocation("minecraft", "recipes/misc/d")));
        assertEquals(1000, MoneyHelper.getMoney(p));
    }

    @Test
    void aNewDayChargesInterestAfterForcedRepayment() { // J11 and DayUpdate.getReturnDebt
        MinecraftServer s = TestHost.server();
        Level overworld = s.overworld();
        long saved = overworld.m_46468_();
        // A balance of 5000 or 600 repays nothing and the debt grows 5%: 1000 to 1050. With 400,
        // 200 is repaid, then 800 × 1.05 = 840. With 100, all of it is repaid, then 900 × 1.05 =
        // 945.
        int[][] cases = { // money, debt -> money, debt
                {5000, 1000, 5000, 1050}, {600, 1000, 600, 1050}, {400, 1000, 200, 840}, {100, 1000, 0, 945},
                {0, 1000, 0, 1050}}; // nothing to repay with: the debt is not forgiven
        ServerPlayer[] ps = new ServerPlayer[cases.length];
        for (int i = 0; i < cases.length; i++) {
            ps[i] = player(cases[i][0]);
            PlayerDebtData.setDebt(ps[i], cases[i][1]);
        }
        try {
            for (int tick = 0; tick < 2; tick++) { // the day time frozen on the boundary: settled once
                // Sets the last tick of the current day. For saved = 30000: 30000 / 24000 = 1, and
                // 2 × 24000 − 1 = 47999. Settling twice would give 1050 × 1.05 for the first case,
                // so the expected 1050 shows a single settlement.
                overworld.setDayTime((saved / 24000 + 1) * 24000 - 1);
                s.tickServer();
            }
            for (int i = 0; i < cases.length; i++) {
                assertEquals(cases[i][2], MoneyHelper.getMoney(ps[i]), "money " + i);
                assertEquals(cases[i][3], PlayerDebtData.getDebt(ps[i]), "debt " + i);
            }
            // The settled debt must also be pushed to the client.
            assertTrue(NetworkHandler.CHANNEL.sentTo(ps[0]).stream()
                    .anyMatch(m -> m.getClass().getSimpleName().equals("SyncDebtPacket")));
        } finally {
            // Puts the day time back so later tests on the shared server start from it.
            overworld.setDayTime(saved);
        }
    }

    @Test
    void hudDrawsSyncedMoneyDebtAndDay() { // J12
        MinecraftServer s = TestHost.server();
        Level overworld = s.overworld();
        long saved = overworld.m_46468_();
        ServerPlayer p = TestHost.clientPlayer();
        PlayerDebtData.setDebt(p, 200);
        hold(p, ModItems.COPPER_COINS.get(), 1);
        // The debt of 200 against 10000 money leaves net worth positive, so the coin is credited
        // in full, giving 10010.
        p.useItem(InteractionHand.MAIN_HAND);
        try {
            // Day time 4 × 24000 + 5 is in the fifth day, so the HUD should show day 5.
            overworld.setDayTime(4 * 24000 + 5);
            // Ticks at least once and stops on a game time divisible by 200.
            do s.tickServer(); while (overworld.getGameTime() % 200 != 0);
            Minecraft mc = Minecraft.m_91087_();
            mc.clientTick();
            var texts = mc.renderFrame().texts();
            assertTrue(texts.contains("hud.relief_station.money[10010]"), texts.toString());
            assertTrue(texts.contains("hud.relief_station.debt[200]"), texts.toString());
            assertTrue(texts.contains("hud.relief_station.day[5]"), texts.toString());
        } finally {
            overworld.setDayTime(saved);
        }
    }
}
