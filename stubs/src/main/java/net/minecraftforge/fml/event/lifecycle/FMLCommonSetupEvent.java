// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (host class; not the real code).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
