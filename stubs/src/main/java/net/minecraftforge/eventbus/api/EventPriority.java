// Stand-in for net.minecraftforge.eventbus.api.EventPriority (host class; not the real code).
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
