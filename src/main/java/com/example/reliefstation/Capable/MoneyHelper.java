/*
 * Static entry points for reading and changing a player's wallet capability. addMoney splits
 * incoming income between the wallet and PlayerDebtData, then sends the money and debt sync
 * packets.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.money.debt.PlayerDebtData;
import com.example.reliefstation.money.debt.PlayerFinanceAccess;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class MoneyHelper {
    public static int getMoney(Player player) {
        return player.getCapability(MoneyProvider.MONEY_CAP).map(IMoney::getMoney).orElse(0);
    }
    // 只能在服务器逻辑线程中使用，客户端不是这条线程，都要走同步包
    // 初始设定在数据分离的时候可以用这一条线程，之后就走同步包了，避免误用
    public static int addMoney(Player player, int delta) {
        // A non-positive delta is returned unchanged and nothing is credited.
        if (delta <= 0) return delta;// 假装到账

        if (!(player instanceof ServerPlayer)) {
            // 客户端不能改 capability，交给 S2C 回报包更新
            return delta;
        }

        double playerMoney=PlayerFinanceAccess.getMoney(player);
        double debt=PlayerDebtData.getDebt(player);
        double netmoney=playerMoney-debt;
        // A non-negative net balance leaves the whole delta for the wallet.
        if(netmoney>=0){
        }else{
            // This test holds when money is below three quarters of debt. With money 100 and debt
            // 1000, netmoney is -900, which is less than -250, so -delta goes to addDebt and 0 is
            // credited.
            if(netmoney<-debt/4){
                PlayerDebtData.addDebt(player,-delta);
                delta=0;
            }else{
                // Otherwise the delta is split in half. Integer division drops an odd remainder,
                // so a delta of 7 credits 3 and passes -3 to addDebt.
                delta=delta/2;
                PlayerDebtData.addDebt(player,-delta);
            }
        }

        int finalDelta = delta;
        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(money->money.addMoney(finalDelta));// 玩家获得的钱数少，欠债多的情况下
        NetworkHandler.syncMoney((ServerPlayer)player);// 发包更新钱数，下面走ClientPack更新Client的数据
        // ClientSide要写handler
        NetworkHandler.syncDebt((ServerPlayer)player);
        // Returns the amount actually credited to the wallet, which is 0 when everything went to
        // debt.
        return finalDelta;
    }
    public static void setMoney(Player player, int value) {
        player.getCapability(MoneyProvider.MONEY_CAP).ifPresent(money -> {
            money.setMoney(value);
            if (player instanceof ServerPlayer sp) {
            }
        });
    }
}
