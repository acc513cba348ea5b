// Stand-in for net.minecraftforge.fml.event.IModBusEvent (host class; not the real code).
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
