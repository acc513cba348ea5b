/*
 * When Forge clones a player, copies the balance from the old player entity to its replacement.
 * The old entity's capabilities are revived only for this read and are invalidated again
 * afterwards.
 */
package com.example.reliefstation.Capable;

import com.example.reliefstation.ReliefStation;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = ReliefStation.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE // Forge 总线
)
public class MoneyCloneEvents {

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // 必须保留的存活期维护代码
        event.getOriginal().reviveCaps();

        // 执行克隆逻辑
        var oldCap = event.getOriginal().getCapability(MoneyProvider.MONEY_CAP);
        // If the old entity exposes no capability, the value under "money_backup" in its
        // "relief_station" persistent data is used instead.
        int oldMoney = oldCap.map(IMoney::getMoney).orElseGet(() -> {
            // 从死亡时备份恢复
            CompoundTag mod = event.getOriginal().getPersistentData()
                    .m_128469_("relief_station");
            return mod.m_128451_("money_backup");
        });

        event.getEntity().getCapability(MoneyProvider.MONEY_CAP).ifPresent(cap -> {
            cap.setMoney(oldMoney);
        });

        // 必须保留的收尾代码
        event.getOriginal().invalidateCaps();
    }
}
