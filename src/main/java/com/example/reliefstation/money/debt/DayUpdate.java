/*
 * Settles each player's debt once per multiple of 24000 in m_46468_, on END-phase ticks of a level
 * that passes the f_46443_ and f_46428_ checks. For every player in the server list, getReturnDebt
 * picks a repayment, capped by current money, that is taken from both debt and money. The
 * remaining debt then grows by 5%, limit_debt_num is set to 10000 in the relief_station compound,
 * and both values are synced.
 */
package com.example.reliefstation.money.debt;

import com.example.reliefstation.Network.NetworkHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DayUpdate {

    // The day last settled: with the day time frozen on a day boundary, the check below passes every tick
    private static long settledDay = -1;

    @SubscribeEvent
    public static void onDayUpdate(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.f_46443_) return;

        // Only overworld
        if (event.level.m_46472_() != Level.f_46428_) return;

        // 24000 ticks = 1 Minecraft day
        if ((event.level.m_46468_() % 24000L) != 0L) return;
        // settledDay is static and shared, so a value held at 48000 across many ticks settles day
        // 2 only once.
        if (event.level.m_46468_() / 24000L == settledDay) return;
        settledDay = event.level.m_46468_() / 24000L;

        MinecraftServer server = event.level.m_7654_();
        if (server == null) return;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {

            // Debt 1000, money 200: net -800 is at or below -750, so 100 is repaid, leaving debt
            // 900 and money 100.
            int redebt = Math.min(getReturnDebt(player), PlayerFinanceAccess.getMoney(player));
            PlayerDebtData.addDebt(player, -redebt);
            PlayerFinanceAccess.addMoney(player, -redebt);

            // Increase debt by 5%
            int debt = PlayerDebtData.getDebt(player);
            // The cast truncates, so 900 becomes 945 but 19 gives 19.95 and stays 19.
            int new_debt = (int)(debt * 1.05);
            PlayerDebtData.setDebt(player, new_debt);

            // Lägg till limit till spelaren
            CompoundTag moddata = getOrCreateModData(player);
            moddata.m_128405_("limit_debt_num", 10000);

            NetworkHandler.syncMoney(player);
            NetworkHandler.syncDebt(player);
        }
    }

    private static int getReturnDebt(ServerPlayer player) {
        double debt = PlayerDebtData.getDebt(player);
        double money = PlayerFinanceAccess.getMoney(player);
        double return_debt = 0;

        double netmoney = (money-debt);

        // Debt 1000, money 300: net -700 misses the -750 tier but meets -500, so a fifth, 200, is
        // returned.
        if (netmoney <= -3.0*debt/4.0) {
            return_debt= debt/10;
        }
        else if (netmoney <= -debt/2.0) {
            return_debt = debt/5.0;
        }
        else {return_debt = 0;}
        return (int)return_debt;
    }

    private static CompoundTag getOrCreateModData(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag modData;

        // 10 = compound tag type
        if (root.m_128425_("relief_station", 10)) {
            modData = root.m_128469_("relief_station");
        } else {
            modData = new CompoundTag();
            root.m_128365_("relief_station", modData);
        }

        return modData;
    }

}
