// Stand-in for net.minecraftforge.server.ServerLifecycleHooks (host class; not the real code).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /** Called by MinecraftServer when it starts (the server) and stops (null). */
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }

    public static MinecraftServer getCurrentServer() { return currentServer; }
}
