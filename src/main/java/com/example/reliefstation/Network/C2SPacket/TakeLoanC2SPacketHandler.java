/*
 * Server-side handling of a loan request, run on the server thread. It requires a sender, a
 * positive amount, and an id that names a villager in the sender's level. It then lends only
 * within a limit of twice the player's net worth minus current debt. On success it adds the amount
 * to both money and debt and syncs both values to that player.
 */
package com.example.reliefstation.Network.C2SPacket;

import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.money.debt.PlayerDebtData;
import com.example.reliefstation.money.debt.PlayerFinanceAccess;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraftforge.network.NetworkEvent;

public class TakeLoanC2SPacketHandler {
    public static void handle(TakeLoanC2SPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // 验证金额
            if (msg.amount <= 0) return;

            // 验证村民
            Entity entity = player.m_9236_().m_6815_(msg.villagerId);
            if (!(entity instanceof AbstractVillager)) return;

            // 获取玩家现有金钱和债务
            int money = PlayerFinanceAccess.getMoney(player);
            int debt = PlayerDebtData.getDebt(player);
            int netWorth = money - debt;

            // 计算借款限额
            int totalLoanLimit = Math.max(0, netWorth * 2);
            // Worked case: money 500 and debt 100 give net worth 400, a total limit of 800 and 700
            // remaining. A request for 700 passes and 701 is refused. A negative net worth clamps
            // both limits to 0.
            int remainingLoanLimit = Math.max(0, totalLoanLimit - debt);

            if (msg.amount > remainingLoanLimit) return; // 超出可借额度，直接拒绝

            // 执行借款
            PlayerFinanceAccess.addMoney(player, msg.amount);
            PlayerDebtData.addDebt(player, msg.amount);

            // 同步客户端
            NetworkHandler.syncDebt(player);
            // Both values are pushed at once, so the client never shows the new money without the
            // new debt.
            NetworkHandler.syncMoney(player);
        });
        ctx.setPacketHandled(true);
    }
}
