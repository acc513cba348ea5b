/*
 * Manages a player's Attributes.f_22279_ modifier keyed by a caller-supplied UUID for the fracture
 * effect: it adds a percentage cut and removes that modifier. When the excited state expires on a
 * player who has FRACTURE, the FRACTURE effect is replaced with one at a higher amplifier, the
 * progress values kept in the player's persistent "relief_station" tag are reset, and
 * ModForgeEvents reapplies the modifiers for the new level.
 */
package com.example.reliefstation.ModEffect;

import com.example.reliefstation.ModEvent.ModForgeEvents;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class ModEffectAchieve {

    //骨折影响移动速度实现
    public static void onFractureAdded(Player player, UUID slowSpeedId, double slowpercentage) {
        // Returns without doing anything if the player has no instance of this attribute.
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;

        // 如果已存在相同 name/UUID 的 modifier，先移除（避免冲突）
        if (attr.m_22111_(slowSpeedId) != null) {
            attr.m_22120_(slowSpeedId);
        }

        // 使用 MULTIPLY_TOTAL 可以更直观地做百分比减速
        AttributeModifier mod = new AttributeModifier(
                slowSpeedId,
                "relief_station.fracture_slow", // 名字仅用于日志/调试
                -slowpercentage,      // 负数：减少
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );

        attr.m_22125_(mod); // transient 意味着不会被持久化（每次重载需重新添加）
    }
    public static void onFractureRemoved(Player player, UUID slowSpeedId) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;

        if (attr.m_22111_(slowSpeedId) != null) {
            attr.m_22120_(slowSpeedId);
        }
    }
    public static void onFractureExpire(Player player,UUID slowSpeedId){
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        attr.m_22120_(slowSpeedId);
    }
    /**
     * Removes the modifier held under the given UUID, so adding the excited state drops the
     * fracture slowdown tied to that id.
     */
    public static void onExcitedAdd(Player player, UUID slowSpeedId) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        attr.m_22120_(slowSpeedId);
    }
    public static void onExcitedExpired(Player player){
        // The tag is read before the early return so that this same compound can be changed and
        // written back at the end.
        CompoundTag moddata = player.getPersistentData().m_128469_("relief_station");
        if (!player.m_21023_(ModeffectRegister.FRACTURE.get())) return;

        // 获取效果实例并移除
        MobEffectInstance effectInstance = player.m_21124_(ModeffectRegister.FRACTURE.get());
        int level = effectInstance.m_19564_();

        // An Integer.MAX_VALUE duration keeps the replacement going indefinitely, and the
        // amplifier goes up by one, for example from 0 to 1.
        MobEffectInstance neweffectInstance = new MobEffectInstance(ModeffectRegister.FRACTURE.get() ,
                Integer.MAX_VALUE,
                level+1,
                false,
                true);
        // The old instance is removed before the new one is added, so the higher amplifier
        // replaces the old effect outright.
        player.m_21195_(ModeffectRegister.FRACTURE.get());
        player.m_7292_(neweffectInstance);
        // Drops the "day" key and sets "effect_movement_distance" to 0.0, so both values start
        // over at the new level.
        moddata.m_128473_("day");
        moddata.m_128347_("effect_movement_distance", 0.0);
        // The order matters: all fracture modifiers are cleared first, and only then is the one
        // for level+1 applied.
        ModForgeEvents.removeAllFractureModifiers(player);
        ModForgeEvents.applyFractureModifierByAmplifier(player,level+1);
        player.getPersistentData().m_128365_("relief_station", moddata);
    }
}
