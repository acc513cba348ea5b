// Stand-in for net.minecraftforge.client.event.RegisterColorHandlersEvent (host class; not the real code).
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Item extends RegisterColorHandlersEvent {
        public Item() {}

        public void register(ItemColor color, ItemLike... items) {
            for (ItemLike item : items) Minecraft.m_91087_().itemColors.put(item, color);
        }
    }
}
