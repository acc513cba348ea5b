/*
 * Tests the reserve key from client press to server handling. A press aims the client at an entity
 * and sends a request. ReserveSystem.handleReserveRequest then captures a poor wandering villager
 * or books and treats a fracture with a TREAT_WORKER villager. Booking and treatment depend on
 * money, fracture, the world day and the level's random roll. Tests share one server, so each uses
 * its own z range along x = X and restores the day time it moved.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModKey.ModKeyBindings;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.Network.Other.ReserveResponsePacket;
import com.example.reliefstation.Network.Other.ReserveSystem;
import com.example.reliefstation.Network.SyncPacket.WorldDayData;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.villager.ModVillager;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

// J17-J19: the reserve key (capture, clinic), its key mappings, and stonecutter disassembly.
class ReserveTest {
    /**
     * Every test stands on this x and uses its own z range (100s, 200s, and so on), so entities
     * from one test are not near another's.
     */
    private static final double X = -23456.5;
    private static final String MSG = "message.relief_station.reserve.";
    /**
     * Fed to the level's random through m_188584_ just before a treatment, so the outcome of the
     * roll is fixed.
     */
    private static final long ROLL_SUCCEEDS = 0L, ROLL_FAILS = 172839506L; // first nextFloat 0.73 / 0.016

    /**
     * Reads the translation key of the latest message. It throws if there are no messages or the
     * last one is not translatable.
     */
    private static String lastKey(Player p) {
        return ((TranslatableContents) p.messages.get(p.messages.size() - 1).getContents()).getKey();
    }

    /**
     * Returns -1 when the player has no money capability.
     */
    private static int money(Player p) {
        return p.getCapability(MoneyProvider.MONEY_CAP).map(m -> m.getMoney()).orElse(-1);
    }

    /** The player at (X, 64, z) looking along +z; a villager 3 blocks ahead is in the crosshair. */
    private static ServerPlayer standAt(ServerPlayer player, double z) {
        player.m_7678_(X, 64, z, 0F, 0F);
        return player;
    }

    /**
     * The money must be set before the villager is added, since capture is refused at 1000 or
     * more.
     */
    private static WanderingVillager wanderer(ServerLevel level, double z, int money) {
        WanderingVillager v = ModEntities.WANDERING_VILLAGER.get().m_20615_(level);
        v.m_6034_(X, 64, z);
        v.setMoney(money);
        level.m_7967_(v);
        return v;
    }

    /**
     * The TREAT_WORKER villager is the doctor. reserveSystemRules shows that a villager without it
     * is refused.
     */
    private static Villager treatWorker(ServerLevel level, double z) {
        Villager v = EntityType.f_20492_.m_20615_(level);
        v.m_6034_(X, 64, z);
        v.m_34375_(v.m_7141_().m_35565_(ModVillager.TREAT_WORKER.get()));
        level.m_7967_(v);
        return v;
    }

    /**
     * Integer.MAX_VALUE duration, so the fracture does not run out during a test; amplifier 0.
     */
    private static void fracture(Player p) {
        p.m_7292_(new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, 0));
    }

    /** The client aims at the entity and presses the reserve key once. */
    private static void press(net.minecraft.world.entity.Entity target) {
        Minecraft mc = Minecraft.m_91087_();
        mc.aimAt(target);
        mc.pressKey(ModKeyBindings.RESERVE_KEY);
        mc.clientTick();
    }

    /** Sets the day time; the server ticks until it syncs the world day to the client. */
    private static void setDayTime(MinecraftServer server, long dayTime) {
        server.overworld().setDayTime(dayTime);
        // Ticks at least once, then up to the next game time divisible by 200.
        do server.tickServer(); while (server.overworld().m_46467_() % 200 != 0);
    }

    /** Time jumps the given days ahead (not onto a day boundary); returns the day time before. */
    private static long passDays(MinecraftServer server, int days) {
        long before = server.overworld().m_46468_();
        // Goes 1000 ticks into the target day, so no day boundary is hit exactly. For before =
        // 30000 and 3 days: (1 + 3) × 24000 + 1000 = 97000.
        setDayTime(server, (before / 24000L + days) * 24000L + 1000L);
        return before;
    }

    @Test
    void keyMappingsAreRegistered() {
        TestHost.server();
        // Both keys must be in the client's option key mappings after the mod loads.
        assertTrue(Minecraft.m_91087_().f_91066_.keyMappings.containsAll(
                List.of(ModKeyBindings.RESERVE_KEY, ModKeyBindings.TOGGLE_FRACTURE_HUD_KEY)));
    }

    @Test
    void reserveKeyCapturesPoorWanderingVillager() {
        ServerPlayer player = standAt(TestHost.clientPlayer(), 100.5);
        // The villager is 3 blocks ahead with 999 money, one below the 1000 that is refused.
        WanderingVillager villager = wanderer(player.m_284548_(), 103.5, 999);
        press(villager);
        // The capture gives exactly one GAO_DA item.
        assertEquals(1, player.m_150109_().m_18947_(ModItems.WANDERING_VILLAGER_GAO_DA.get()));
        assertTrue(villager.m_213877_());
    }

    @Test
    void captureRefusedByClientAndServerChecks() {
        ServerPlayer player = standAt(TestHost.clientPlayer(), 200.5);
        ServerLevel level = player.m_284548_();
        Player client = Minecraft.m_91087_().f_91074_;

        WanderingVillager rich = wanderer(level, 203.5, 1000);
        // A balance of 1000 and a target of type f_20501_ are both refused. The reason key appears
        // on the client player, not the server player.
        press(rich);
        assertEquals(MSG + "wandering_villager_funds_too_high", lastKey(client));
        press(EntityType.f_20501_.m_20615_(level));
        assertEquals(MSG + "target_villager", lastKey(client));

        // Neither case sends the villager's capture through. The one 6.5 blocks away is too far,
        // and the one beside the player is not in the crosshair after the turn.
        WanderingVillager far = wanderer(level, 207.0, 10);  // 6.5 blocks away
        press(far);
        WanderingVillager beside = wanderer(level, 203.5, 10);
        player.m_146922_(90F);                                // looking along -x
        press(beside);
        for (WanderingVillager v : List.of(rich, far, beside)) {
            assertFalse(v.m_213877_());
            v.m_146870_();
        }
        // No GAO_DA was given by any refused press.
        assertEquals(0, player.m_150109_().m_18947_(ModItems.WANDERING_VILLAGER_GAO_DA.get()));
    }

    @Test
    void reserveKeyBooksThenTreatsFracture() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = standAt(TestHost.clientPlayer(), 300.5);
        fracture(player);
        Villager doctor = treatWorker(player.m_284548_(), 303.5);

        // The first press books, costing 1000 (10000 to 9000). A second press before the day comes
        // back is not_ready.
        press(doctor);
        assertEquals(MSG + "success", lastKey(player));
        assertEquals(9000, money(player));
        press(doctor);
        assertEquals(MSG + "not_ready", lastKey(player));

        long dayTime = passDays(server, 3);
        server.overworld().f_46441_.m_188584_(ROLL_SUCCEEDS);
        // Three days later, with the roll fixed to succeed, treatment costs 3000 (9000 to 6000)
        // and removes the fracture.
        press(doctor);
        assertEquals(MSG + "treatment_success", lastKey(player));
        assertEquals(6000, money(player));
        assertFalse(player.m_21023_(ModeffectRegister.FRACTURE.get()));
        // The response is for the client: sent to the server, its handler does not run there.
        int shown = Minecraft.m_91087_().f_91074_.messages.size();
        NetworkHandler.CHANNEL.sendToServer(new ReserveResponsePacket("to the server", true));
        assertEquals(shown, Minecraft.m_91087_().f_91074_.messages.size());
        doctor.m_146870_();
        // Puts the day time back for the tests that follow.
        setDayTime(server, dayTime);
    }

    @Test
    void reserveSystemRules() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        Villager doctor = treatWorker(level, 403.5);
        Villager other = EntityType.f_20492_.m_20615_(level);
        level.m_7967_(other);

        ServerPlayer healthy = standAt(TestHost.login(), 400.5);
        // A player without the fracture is refused even at the doctor.
        ReserveSystem.handleReserveRequest(healthy, doctor.m_19879_());
        assertEquals(MSG + "invalid_conditions", lastKey(healthy));

        ServerPlayer rich = standAt(TestHost.login(), 400.5), poor = standAt(TestHost.login(), 400.5);
        fracture(rich);
        fracture(poor);
        // A fractured player is refused at a villager that is not a TREAT_WORKER.
        ReserveSystem.handleReserveRequest(rich, other.m_19879_());
        assertEquals(MSG + "invalid_conditions", lastKey(rich));

        // Booking needs more than 2000, treatment more than 4000.
        poor.getCapability(MoneyProvider.MONEY_CAP).ifPresent(m -> m.setMoney(2000));
        // 2000 is refused and 2001 succeeds, leaving 2001 − 1000 = 1001.
        ReserveSystem.handleReserveRequest(poor, doctor.m_19879_());
        assertEquals(MSG + "insufficient_funds", lastKey(poor));
        poor.getCapability(MoneyProvider.MONEY_CAP).ifPresent(m -> m.setMoney(2001));
        ReserveSystem.handleReserveRequest(poor, doctor.m_19879_());
        assertEquals(1001, money(poor));
        // After booking, poor is set to 4000, exactly the limit, so the treatment below is refused
        // and the fracture stays.
        poor.getCapability(MoneyProvider.MONEY_CAP).ifPresent(m -> m.setMoney(4000));
        ReserveSystem.handleReserveRequest(rich, doctor.m_19879_());
        assertEquals(9000, money(rich));

        long dayTime = passDays(server, 3);
        level.f_46441_.m_188584_(ROLL_SUCCEEDS);
        ReserveSystem.handleReserveRequest(poor, doctor.m_19879_());
        assertEquals(MSG + "insufficient_funds", lastKey(poor));
        assertTrue(poor.m_21023_(ModeffectRegister.FRACTURE.get()));

        // A failed treatment costs nothing, keeps the fracture and sends the player to another doctor.
        level.f_46441_.m_188584_(ROLL_FAILS);
        ReserveSystem.handleReserveRequest(rich, doctor.m_19879_());
        assertEquals(MSG + "treatment_failed", lastKey(rich));
        assertEquals(9000, money(rich));
        assertTrue(rich.m_21023_(ModeffectRegister.FRACTURE.get()));
        ReserveSystem.handleReserveRequest(rich, doctor.m_19879_());
        assertEquals(MSG + "find_another_villager", lastKey(rich));
        // Six days after the failure are not enough, so find_another_villager is still returned.
        passDays(server, 6);
        ReserveSystem.handleReserveRequest(rich, doctor.m_19879_());
        assertEquals(MSG + "find_another_villager", lastKey(rich));
        // On the seventh day this doctor books rich again for 1000 (9000 to 8000).
        passDays(server, 1); // the seven cooldown days are over: this doctor books again
        ReserveSystem.handleReserveRequest(rich, doctor.m_19879_());
        assertEquals(MSG + "success", lastKey(rich));
        assertEquals(8000, money(rich));
        doctor.m_146870_();
        other.m_146870_();
        setDayTime(server, dayTime);
    }

    @Test
    void serverOnlyPlayerBooksAndWorsensByTheServersDay() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = standAt(TestHost.login(), 600.5);
        // The server's current day, counted from 1, as the world-day sync reports it.
        long today = server.overworld().m_46468_() / 24000L + 1L;
        WorldDayData.reset(); // the client's day stays 0 throughout
        player.m_7292_(new MobEffectInstance(ModeffectRegister.FRACTURE.get(), Integer.MAX_VALUE, 1));
        // With amplifier 1, the fracture's limit_days is set three days past the server's day.
        assertEquals(today + 3, player.getPersistentData().m_128469_("relief_station").m_128469_("fracture").m_128454_("limit_days"));
        Villager doctor = treatWorker(player.m_284548_(), 603.5);
        ReserveSystem.handleReserveRequest(player, doctor.m_19879_());
        assertEquals(MSG + "success", lastKey(player));

        // Four days later, with the client day reset again to 0, treatment still succeeds. This
        // shows the server's day is what is checked.
        long dayTime = passDays(server, 4);
        WorldDayData.reset();
        server.overworld().f_46441_.m_188584_(ROLL_SUCCEEDS);
        ReserveSystem.handleReserveRequest(player, doctor.m_19879_());
        assertEquals(MSG + "treatment_success", lastKey(player));
        doctor.m_146870_();
        setDayTime(server, dayTime);
    }

    @Test
    void sneakUsingGaoDaOnStonecutterGivesParts() {
        ServerPlayer player = standAt(TestHost.login(), 500.5);
        BlockPos pos = BlockPos.m_274561_(X, 64, 502);
        player.m_284548_().m_7731_(pos, Blocks.f_50679_.m_49966_(), 3);
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND,
                new ItemStack(ModItems.WANDERING_VILLAGER_GAO_DA.get()));

        // Without sneaking, using the GAO_DA on the block keeps the item.
        player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        assertEquals(1, player.m_150109_().m_18947_(ModItems.WANDERING_VILLAGER_GAO_DA.get()));
        player.setShiftKeyDown(true);
        // A sneaking use consumes the GAO_DA and gives one item of each of the six part blocks.
        player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        assertEquals(0, player.m_150109_().m_18947_(ModItems.WANDERING_VILLAGER_GAO_DA.get()));
        for (RegistryObject<?> part : List.of(ModBlocks.WANDERING_VILLAGER_HEAD, ModBlocks.WANDERING_VILLAGER_BODY,
                ModBlocks.WANDERING_VILLAGER_LEFT_HAND, ModBlocks.WANDERING_VILLAGER_RIGHT_HAND,
                ModBlocks.WANDERING_VILLAGER_LEFT_LEG, ModBlocks.WANDERING_VILLAGER_RIGHT_LEG)) {
            assertEquals(1, player.m_150109_().m_18947_(((net.minecraft.world.level.block.Block) part.get()).m_5456_()), part.getId().toString());
        }
    }
}
