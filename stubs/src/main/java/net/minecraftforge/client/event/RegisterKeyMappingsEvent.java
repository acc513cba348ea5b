// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent (host class; not the real code).
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    public RegisterKeyMappingsEvent() {}

    public void register(KeyMapping key) { Minecraft.m_91087_().f_91066_.keyMappings.add(key); }
}
