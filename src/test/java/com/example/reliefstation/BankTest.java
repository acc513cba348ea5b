/*
 * Tests the currency worker's bank screen against a test host that runs client and server
 * together. Each test takes the client's player, spawns a villager at a new x through villagerNear
 * and opens the screen by interacting and then ticking the client. Money and debt are set through
 * PlayerFinanceAccess and PlayerDebtData, then read back from the server and from
 * ClientFinanceData to check they are synced. Raw BuyOfferC2SPacket and TakeLoanC2SPacket sends
 * check the server's refusals, and the assertions straight after each send rely on the host having
 * handled the packet by then.
 */
package com.example.reliefstation;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reliefstation.Network.C2SPacket.TakeLoanC2SPacket;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.money.ClientFinanceData;
import com.example.reliefstation.money.debt.PlayerDebtData;
import com.example.reliefstation.money.debt.PlayerFinanceAccess;
import com.example.reliefstation.trade.CurrencyOffer;
import com.example.reliefstation.trade.CurrencyTradeMenu;
import com.example.reliefstation.trade.Screen.CurrencyTradeScreen;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;
import com.example.reliefstation.villager.ModVillager;
import com.example.reliefstation.villager.currency.CurrencyOffers;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

// J13-J15: the currency worker's bank screen, buying and loans, and the rules the server enforces.
class BankTest {
    /**
     * Shared across tests and raised by 50 before each use, so the first villager spot is x 6050
     * and no two tests reuse a spot.
     */
    private static int nextX = 6000;

    /** The client's player at a fresh spot, with a villager of this profession two blocks away. */
    private static Villager villagerNear(ServerPlayer player, VillagerProfession profession) {
        player.m_6034_(nextX += 50, 64, 6000);
        Villager villager = new Villager(EntityType.f_20492_, player.m_9236_());
        villager.m_34375_(villager.m_7141_().m_35565_(profession));
        // Two blocks east on the same y and z puts it within reach;
        // serverRefusesBuysBreakingItsChecks later moves it ten more blocks to go out of reach.
        villager.m_6034_(player.m_20185_() + 2, 64, 6000);
        player.m_9236_().m_7967_(villager);
        return villager;
    }

    private static CurrencyTradeScreen openBank(ServerPlayer player, Villager villager) {
        // The interaction is handled on the server, so one client tick is needed before the opened
        // screen shows on the client; the cast fails if some other screen is open.
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        Minecraft.m_91087_().clientTick();
        return (CurrencyTradeScreen) Minecraft.m_91087_().f_91080_;
    }

    private static String label(String key, Object... args) {
        // Produces the same translated text the screen shows, so clickButton can find a button by
        // its label; args fill placeholders such as the amount in current_money.
        return Component.m_237110_("screen.relief_station.currency_trade." + key, args).getString();
    }

    /** Clicks the offer list's row (the screen is 320 x 210, centred; rows of 20 from (10, 20)). */
    private static void clickRow(CurrencyTradeScreen screen, int row) {
        // With a 400 x 250 window: left = (400 - 320) / 2 = 40, so x = 60; top = (250 - 210) / 2 =
        // 20, so row 0 gets y = 20 + 20 + 0 + 10 = 50, the middle of the first 20-pixel row.
        screen.clickAt((screen.f_96543_ - 320) / 2 + 20, (screen.f_96544_ - 210) / 2 + 20 + row * 20 + 10);
    }

    @Test
    void currencyWorkerOpensBankScreenWithOffers() {
        ServerPlayer player = TestHost.clientPlayer();
        // Set before opening so the menu must pick the debt up when it opens.
        PlayerDebtData.setDebt(player, 300);
        // A villager with a vanilla profession must open neither a client screen nor a server-side
        // bank menu.
        Villager plain = villagerNear(player, VillagerProfession.f_35585_);
        player.interactOn(plain, InteractionHand.MAIN_HAND);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertFalse(player.f_36096_ instanceof CurrencyTradeMenu);

        CurrencyTradeScreen screen = openBank(player, villagerNear(player, ModVillager.CURRENCY_WORKER.get()));
        assertNotNull(screen);
        CurrencyTradeMenu menu = screen.m_6262_();
        assertSame(menu, Minecraft.m_91087_().f_91074_.f_36096_);
        // The fresh client player starts with 10000, a balance the later tests also count on.
        assertEquals(10000, menu.getPlayerMoney());
        assertEquals(300, menu.getPlayerDebt());
        // The server menu and the client menu must share a container id, which pairs them for the
        // packets.
        assertTrue(player.f_36096_ instanceof CurrencyTradeMenu server && server.f_38840_ == menu.f_38840_);
        List<CurrencyOffer> expected = CurrencyOffers.bankOffers();
        // Only the price and the result item of each of the seven offers are compared; counts and
        // uses are not checked.
        assertEquals(7, menu.getOffers().size());
        for (int i = 0; i < 7; i++) {
            assertEquals(expected.get(i).price, menu.getOffers().get(i).price);
            assertSame(expected.get(i).result.m_41720_(), menu.getOffers().get(i).result.m_41720_());
        }
        // The loan box takes the focus first so the test can show that Esc is not swallowed by the
        // text field.
        screen.click(screen.widgets().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow());
        screen.pressKey(256); // Esc closes the screen while the loan box has the focus
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void buyTakesPriceAndGivesItemOrRefuses() {
        ServerPlayer player = TestHost.clientPlayer();
        CurrencyTradeScreen screen = openBank(player, villagerNear(player, ModVillager.CURRENCY_WORKER.get()));
        clickRow(screen, 0);
        assertTrue(screen.clickButton(label("buy")));
        // Row 0 costs 10 and gives one copper coin: 10000 - 10 = 9990, on the server and on the
        // client alike.
        assertEquals(9990, PlayerFinanceAccess.getMoney(player));
        assertEquals(9990, ClientFinanceData.getMoney());
        assertEquals(1, player.m_150109_().m_18947_(ModItems.COPPER_COINS.get()));

        clickRow(screen, 5); // the special-offer pickaxe at 10000
        screen.clickButton(label("buy"));
        // 10000 is more than the 9990 left, so the buy does nothing: money stays the same and no
        // pickaxe arrives.
        assertEquals(9990, PlayerFinanceAccess.getMoney(player));
        assertEquals(0, player.m_150109_().m_18947_(ModItems.SPECIAL_OFFER_PICKAXE.get()));
    }

    @Test
    void loanBoxFiltersAndCapsThenLoanLends() {
        ServerPlayer player = TestHost.clientPlayer();
        CurrencyTradeScreen screen = openBank(player, villagerNear(player, ModVillager.CURRENCY_WORKER.get()));
        EditBox box = (EditBox) screen.widgets().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
        screen.click(box);
        // The box starts out holding "0".
        screen.pressKey(259); // backspace the "0"
        screen.type("99999");
        // Typing more than the limit leaves the box at the limit rather than rejecting the input.
        assertEquals("20000", box.getValue()); // (10000 - 0) * 2 available
        // Five backspaces empty the five-character "20000" again.
        for (int i = 0; i < 5; i++) screen.pressKey(259);
        screen.type("1x0a0");
        // Non-digits are filtered out as they are typed: "1x0a0" keeps only "100".
        assertEquals("100", box.getValue());
        Minecraft.m_91087_().clientTick();

        assertTrue(screen.clickButton(label("loan")));
        // The 100 is added to money and to debt, the debt is synced to the client, and the screen
        // then closes.
        assertEquals(10100, PlayerFinanceAccess.getMoney(player));
        assertEquals(100, PlayerDebtData.getDebt(player));
        assertEquals(100, ClientFinanceData.getDebt());
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void openScreenFollowsMoneyAfterBuyAndMaxLoanIsGranted() {
        ServerPlayer player = TestHost.clientPlayer();
        // Set before opening so the menu starts from 3000.
        PlayerFinanceAccess.setMoney(player, 3000);
        CurrencyTradeScreen screen = openBank(player, villagerNear(player, ModVillager.CURRENCY_WORKER.get()));
        clickRow(screen, 0);
        screen.clickButton(label("buy"));
        screen.clickButton(label("buy"));
        // Two buys at 10 each: 3000 - 20 = 2980, and the open screen must render the new balance
        // without being reopened.
        assertTrue(Minecraft.m_91087_().renderFrame().texts().contains(label("current_money", 2980)));
        // Max fills the box with the limit (2980 - 0) * 2 = 5960, so the loan leaves money at 8940
        // and debt at 5960.
        assertTrue(screen.clickButton(label("max")));
        assertTrue(screen.clickButton(label("loan")));
        assertEquals(2980 + 5960, PlayerFinanceAccess.getMoney(player));
        assertEquals(5960, PlayerDebtData.getDebt(player));
    }

    @Test
    void serverRefusesBuysBreakingItsChecks() {
        ServerPlayer player = TestHost.clientPlayer();
        Villager villager = villagerNear(player, ModVillager.CURRENCY_WORKER.get());
        int id = villager.m_19879_();
        // Refused because the player has no bank menu open yet.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, 0)); // no bank menu open
        openBank(player, villager);
        // The id of an entity other than the one the menu was opened on.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id + 1000, 0)); // another villager
        // Index 7 is one past the last of the seven offers, and -1 is below the first.
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, 7));
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, -1));
        PlayerFinanceAccess.setMoney(player, 100);
        PlayerDebtData.setDebt(player, 1000); // net -900 <= -750: too deep in debt
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, 0));
        PlayerDebtData.setDebt(player, 0);
        // Now twelve blocks from the player.
        villager.m_6034_(villager.m_20185_() + 10, 64, 6000); // out of reach
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, 0));
        // All six refused buys leave the 100 and the empty inventory untouched.
        assertEquals(100, PlayerFinanceAccess.getMoney(player));
        assertEquals(0, player.m_150109_().m_18947_(ModItems.COPPER_COINS.get()));

        // Back within reach, with the bank menu still open from earlier, so this buy passes every
        // check: 100 - 50 = 50.
        villager.m_6034_(villager.m_20185_() - 10, 64, 6000);
        NetworkHandler.CHANNEL.sendToServer(new BuyOfferC2SPacket(id, 1)); // a silver coin for 50
        assertEquals(50, PlayerFinanceAccess.getMoney(player));
        assertEquals(1, player.m_150109_().m_18947_(ModItems.SLIVER_COINS.get()));
    }

    @Test
    void loanLimitIsTwiceNetWorthLessDebt() {
        ServerPlayer player = TestHost.clientPlayer();
        // The screen is never opened in this test, yet the loan at the limit is granted, so the
        // loan packet does not require an open bank menu.
        int id = villagerNear(player, ModVillager.CURRENCY_WORKER.get()).m_19879_();
        PlayerFinanceAccess.setMoney(player, 1000);
        PlayerDebtData.setDebt(player, 200); // (1000 - 200) * 2 - 200 = 1400 left
        // Refused: 1410 is 10 over the 1400 left, zero and negative amounts, and the player's own
        // id instead of the villager's.
        for (TakeLoanC2SPacket refused : List.of(new TakeLoanC2SPacket(id, 1410), new TakeLoanC2SPacket(id, 0),
                new TakeLoanC2SPacket(id, -50), new TakeLoanC2SPacket(player.m_19879_(), 10)))
            NetworkHandler.CHANNEL.sendToServer(refused);
        assertEquals(1000, PlayerFinanceAccess.getMoney(player));
        assertEquals(200, PlayerDebtData.getDebt(player));
        // Exactly the amount left is granted: money 1000 + 1400 = 2400 and debt 200 + 1400 = 1600.
        NetworkHandler.CHANNEL.sendToServer(new TakeLoanC2SPacket(id, 1400));
        assertEquals(2400, PlayerFinanceAccess.getMoney(player));
        assertEquals(1600, PlayerDebtData.getDebt(player));
        // A loan on a large balance stops at the cap instead of wrapping below zero.
        PlayerFinanceAccess.setMoney(player, 900_000_000);
        PlayerDebtData.setDebt(player, 0);
        // 1,800,000,000 is exactly (900,000,000 - 0) * 2, but 900,000,000 + 1,800,000,000 =
        // 2,700,000,000 would exceed the int maximum of 2,147,483,647.
        NetworkHandler.CHANNEL.sendToServer(new TakeLoanC2SPacket(id, 1_800_000_000));
        // The balance ends at 2,000,000,000 rather than the full sum.
        assertEquals(2_000_000_000, PlayerFinanceAccess.getMoney(player));
    }

    @Test
    void offerSurvivesBufferAndNbt() {
        // Starts the server so the item registries exist before ItemStacks are built.
        TestHost.server();
        // Price 250, a stack of 3 gold coins, 12 maximum uses and 4 already used.
        CurrencyOffer offer = new CurrencyOffer(250, new ItemStack(ModItems.GOLD_COINS.get(), 3), 12, 4);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        offer.write(buf);
        // The buffer round trip and the NBT round trip must both keep every field.
        for (CurrencyOffer copy : List.of(CurrencyOffer.read(buf), CurrencyOffer.load(offer.save()))) {
            assertEquals(250, copy.price);
            assertSame(ModItems.GOLD_COINS.get(), copy.result.m_41720_());
            assertEquals(3, copy.result.getCount());
            assertEquals(12, copy.maxUses);
            assertEquals(4, copy.uses);
            assertFalse(copy.isOutOfStock());
        }
        // Uses equal to maximum uses (2 of 2) counts as out of stock, while 4 of 12 did not.
        assertTrue(new CurrencyOffer(1, ItemStack.f_41583_, 2, 2).isOutOfStock());
    }
}
