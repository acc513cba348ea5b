/*
 * Supplies the IMoney capability for one player from a single MoneyData. It hands the capability
 * out through a LazyOptional and saves the balance as an NBT compound.
 */
package com.example.reliefstation.Capable;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

// 实现一个ICapabilityProvider，为玩家提供IMoney能力
public class MoneyProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * The key under which MoneyAttachEvents attaches this provider.
     */
    public static final ResourceLocation ID=new ResourceLocation("relief_station","money");
    public static final Capability<IMoney> MONEY_CAP=
            // 这个API用于给本模组创建一个CapabilityToken，告诉FORGE这个Capability的类型是IMoney
           CapabilityManager.get(new CapabilityToken<>() {});
    // 这个模组的后端，数据类，与这个IMoney强关联
    private final  MoneyData backend=new MoneyData();
    private LazyOptional<IMoney> optional=LazyOptional.of(()->backend);// POJO 最直观的后端

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction direction) {
        // Compares by identity against MONEY_CAP; any other capability gets an empty optional.
        if(capability!=MONEY_CAP)return LazyOptional.empty();
        // The new optional wraps the same backend, so a read after invalidation returns the stored
        // balance, not a reset one.
        if(!optional.isPresent())optional=LazyOptional.of(()->backend);// 失效后重新创建
        // 只要活着就用这个
        return optional.cast();
    }

    /**
     * Hooked to the entity's capability invalidation by MoneyAttachEvents.
     */
    public void invalidate(){optional.invalidate();}

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag=new CompoundTag();
        tag.m_128405_("money",backend.getMoney());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Routed through setMoney rather than a direct field write, so a saved value also passes
        // its limits.
        backend.setMoney(tag.m_128451_("money"));
    }
}
