/*
 * Owns the mod's single network channel and registers every packet type on it. It also offers
 * server-side helpers that read a player's money capability or persistent NBT and send the value
 * to that player alone. worldDay turns overworld game time into a day number and gives the same
 * value on client and server. registerMessages must run before anything is sent, and both sides
 * must register the same packets in the same order.
 */
package com.example.reliefstation.Network;

import com.example.reliefstation.Capable.IMoney;
import com.example.reliefstation.Capable.MoneyProvider;
import com.example.reliefstation.Network.C2SPacket.ReserveVillagerC2SPacket;
import com.example.reliefstation.Network.C2SPacket.TakeLoanC2SPacket;
import com.example.reliefstation.Network.C2SPacket.TakeLoanC2SPacketHandler;
import com.example.reliefstation.Network.Other.ReserveRequestPacket;
import com.example.reliefstation.Network.Other.ReserveResponsePacket;
import com.example.reliefstation.Network.SyncPacket.ExecutionSyncPacket;
import com.example.reliefstation.Network.SyncPacket.SyncDebtPacket;
import com.example.reliefstation.Network.SyncPacket.SyncDistancePacket;
import com.example.reliefstation.Network.SyncPacket.SyncLimitDays;
import com.example.reliefstation.Network.SyncPacket.SyncMoneyPacket;
import com.example.reliefstation.Network.SyncPacket.SyncWorldDayPacket;
import com.example.reliefstation.Network.SyncPacket.WorldDayData;
import com.example.reliefstation.ReliefStation;
import com.example.reliefstation.trade.net.BuyOfferC2SPacket;
import com.example.reliefstation.trade.net.SyncCurrencyOffersS2CPacket;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both accepted-version checks require this exact string, so a peer with a different value is
     * refused. Change it when a packet format changes.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
                    new ResourceLocation("relief_station", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();

    /**
     * Ids come from this counter in call order, giving 0 for SyncMoneyPacket through 11 for
     * ExecutionSyncPacket. Reordering or removing a registration shifts every later id, so new
     * packets belong at the end.
     */
    public static void registerMessages() {
        int id = 0;

        // 同步金钱包
        CHANNEL.registerMessage(
                id++,
                SyncMoneyPacket.class,
                SyncMoneyPacket::encode,
                SyncMoneyPacket::decode,
                SyncMoneyPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // 同步期限天数 (使用Builder模式)
        CHANNEL.messageBuilder(SyncLimitDays.class, id++)
                .encoder(SyncLimitDays::encode)
                .decoder(SyncLimitDays::decode)
                .consumerMainThread(SyncLimitDays::handle)
                .add();

        // No direction is given here, as with SyncLimitDays and TakeLoanC2SPacket, so the channel
        // itself does not limit which side may send this packet.
        CHANNEL.messageBuilder(SyncDebtPacket.class, id++)
                .encoder(SyncDebtPacket::encode)
                .decoder(SyncDebtPacket::decode)
                .consumerMainThread(SyncDebtPacket::handle)
                .add();

        // 同步世界天数
        CHANNEL.messageBuilder(SyncWorldDayPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncWorldDayPacket::new)
                .encoder(SyncWorldDayPacket::toBytes)
                .consumerMainThread(SyncWorldDayPacket::handle)
                .add();


        CHANNEL.registerMessage(
                id++,
                SyncDistancePacket.class,
                SyncDistancePacket::encode,
                SyncDistancePacket::decode,
                SyncDistancePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // This is the one registerMessage call without a direction argument.
        CHANNEL.registerMessage(id++,
                ReserveRequestPacket.class,
                ReserveRequestPacket::toBytes,
                ReserveRequestPacket::new,
                ReserveRequestPacket::handle
        );

        CHANNEL.registerMessage(id++,
                ReserveResponsePacket.class,
                ReserveResponsePacket::toBytes,
                ReserveResponsePacket::new,
                ReserveResponsePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        // PLAY_TO_SERVER means this packet is accepted only when it arrives from a client.
        CHANNEL.messageBuilder(ReserveVillagerC2SPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ReserveVillagerC2SPacket::encode)
                .decoder(ReserveVillagerC2SPacket::decode)
                .consumerMainThread(ReserveVillagerC2SPacket::handle)
                .add();


        CHANNEL.messageBuilder(SyncCurrencyOffersS2CPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncCurrencyOffersS2CPacket::encode)
                .decoder(SyncCurrencyOffersS2CPacket::decode)
                .consumerMainThread(SyncCurrencyOffersS2CPacket::handle)
                .add();

        // C2S：客户端 → 服务器
        CHANNEL.messageBuilder(BuyOfferC2SPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(BuyOfferC2SPacket::encode)
                .decoder(BuyOfferC2SPacket::decode)
                .consumerMainThread(BuyOfferC2SPacket::handle)
                .add();

        // Handled by the separate TakeLoanC2SPacketHandler rather than a method on the packet
        // class.
        CHANNEL.messageBuilder(TakeLoanC2SPacket.class, id++)
                .encoder(TakeLoanC2SPacket::encode)
                .decoder(TakeLoanC2SPacket::decode)
                .consumerMainThread(TakeLoanC2SPacketHandler::handle)
                .add();

        // 处决同步包
        CHANNEL.messageBuilder(ExecutionSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ExecutionSyncPacket::encode)
                .decoder(ExecutionSyncPacket::decode)
                .consumerMainThread(ExecutionSyncPacket::handle)
                .add();
    }

    /**
     * Sends money read from the capability. A player without the capability is sent 0 rather than
     * no update, and players who are not alive are skipped.
     */
    public static void syncMoney(ServerPlayer player) {
        if (player == null || !player.m_6084_()) return;
        int realMoney = player.getCapability(MoneyProvider.MONEY_CAP)
                .map(IMoney::getMoney)
                .orElse(0);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncMoneyPacket(realMoney));
    }

    public static void syncLimitDays(ServerPlayer player) {
        // Returns early for null or dead players and for client-side levels, so it acts only on
        // the server.
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) return;

        var data = player.getPersistentData();
        // getCompound yields an empty tag for a missing key, so a player with no stored data is
        // sent 0 days.
        CompoundTag moddata = data.m_128469_("relief_station").m_128469_("fracture");
        long limit_days = moddata.m_128454_("limit_days");

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncLimitDays(limit_days));
    }

    public static void syncDebt(ServerPlayer player) {
        if (player == null || !player.m_6084_()) return;

        var data = player.getPersistentData();
        // Debt is read directly under relief_station, not under the fracture tag, and a missing
        // key reads as 0.
        CompoundTag moddata = data.m_128469_("relief_station");
        int debt = moddata.m_128451_("debt");

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncDebtPacket(debt));
    }


    public static void syncDistance(ServerPlayer player) {
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) return;

        var data = player.getPersistentData();
        CompoundTag moddata = data.m_128469_("relief_station").m_128469_("fracture");

        // Unlike the other syncs, a missing distance sends no packet. The player gets a translated
        // failure message instead of a misleading 0.
        if (!moddata.m_128441_("effect_movement_distance")) {
            player.m_213846_(Component.m_237115_("message.relief_station.finance.distance_sync_failed"));
            return;
        }

        double distance = moddata.m_128459_("effect_movement_distance");

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncDistancePacket(distance));
    }

    /**
     * State and sound are passed through unchanged; the client side decides what they mean.
     */
    public static void sendExecutionState(ServerPlayer player, int state, String sound) {
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) return;

        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ExecutionSyncPacket(state, sound));
    }

    /**
     * 服务端的世界天数（发给客户端的同一值）；客户端世界没有服务端，读同步来的天数
     */
    public static long worldDay(Level level) {
        // Game time always comes from the overworld, so players in every dimension get the same
        // day number.
        if (level.m_7654_() == null) return WorldDayData.CURRENT_WORLD_DAY;
        long totalTicks = level.m_7654_().m_129880_(Level.f_46428_).m_46468_();
        // Day 1 covers ticks 0 to 23999. Tick 24000 starts day 2, and tick 50000 gives 50000 /
        // 24000 + 1 = 3.
        return (totalTicks / 24000L) + 1L;
    }

    /**
     * 同步世界天数到客户端
     */
    public static void syncWorldDay(ServerPlayer player) {
        if (player == null || !player.m_6084_() || player.m_9236_().m_5776_()) return;

        // Any exception is logged with the player's name and swallowed, so a failed sync never
        // reaches the caller.
        try {
            // 获取主世界的累计时间（白天+黑夜的累加）
            // 这样就不会因为黑夜导致游戏内时间跳回白天
            long worldDay = worldDay(player.m_9236_());

            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new SyncWorldDayPacket(worldDay));

            // Logged at debug level, so it is hidden unless debug logging is on.
            ReliefStation.LOGGER.debug("同步世界天数: {} -> 第 {} 天", player.m_7755_().getString(), worldDay);

        } catch (Exception e) {
            ReliefStation.LOGGER.error("同步世界天数失败: {}", player.m_7755_().getString(), e);
        }
    }



}
