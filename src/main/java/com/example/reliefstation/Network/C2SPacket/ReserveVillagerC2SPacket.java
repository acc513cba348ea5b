/*
 * Asks the server to turn a wandering villager into an item and carries only the entity id. The
 * server re-checks everything itself: the villager must exist and be alive, be within 6 blocks,
 * sit near the centre of the player's view, and hold less than 1000 money. It then gives the
 * reward item, removes the villager and puts the item on a 20-tick cooldown.
 */
package com.example.reliefstation.Network.C2SPacket;

import com.example.reliefstation.entity.custom.WanderingVillager;
import com.example.reliefstation.items.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ReserveVillagerC2SPacket {
    private final int entityId;

    /**
     * Compared with the squared distance, so 6.0 is checked as 36 and no square root is needed.
     */
    private static final double MAX_DISTANCE = 6.0;
    /**
     * Minimum cosine between the look direction and the direction to the target's centre; 0.965
     * allows about 15 degrees off the crosshair.
     */
    private static final double MIN_DOT = 0.965;

    public ReserveVillagerC2SPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(ReserveVillagerC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static ReserveVillagerC2SPacket decode(FriendlyByteBuf buf) {
        return new ReserveVillagerC2SPacket(buf.readInt());
    }

    public static void handle(ReserveVillagerC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The checks run later on the server thread, where touching entities and inventories is
        // allowed.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // The lookup uses the sender's own level, so an id from another dimension finds
            // nothing and the request is dropped.
            Entity e = player.m_9236_().m_6815_(msg.entityId);
            if (!(e instanceof WanderingVillager villager)) return;
            if (!villager.m_6084_()) return;

            // 服务器端重新校验距离
            if (player.m_20280_(villager) > MAX_DISTANCE * MAX_DISTANCE) return;

            // 服务器端重新校验准星
            Vec3 eye = player.m_146892_();
            // Both vectors are normalised, so the dot product is the cosine. A target dead ahead
            // gives 1.0; one 20 degrees off gives about 0.94 and is rejected.
            Vec3 lookDir = player.m_20154_().m_82541_();
            Vec3 targetCenter = villager.m_20191_().m_82399_();
            Vec3 toTarget = targetCenter.m_82546_(eye).m_82541_();
            double dot = lookDir.m_82526_(toTarget);
            if (dot < MIN_DOT) return;

            // 金钱达到 1000 的村民不可收取
            if (villager.getMoney() >= 1000) return;

            // 给物品
            ItemStack reward = new ItemStack(ModItems.WANDERING_VILLAGER_GAO_DA.get(), 1);
            // If the stack cannot be added to the inventory, the fallback call hands it over
            // another way so the reward is not lost.
            if (!player.m_36356_(reward)) {
                player.m_36176_(reward, false);
            }

            villager.m_146870_();
            player.m_36335_().m_41524_(ModItems.WANDERING_VILLAGER_GAO_DA.get(), 20);
        });

        // The packet is marked handled at once, even though the queued work has not run yet.
        context.setPacketHandled(true);
    }
}
