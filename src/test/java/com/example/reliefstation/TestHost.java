package com.example.reliefstation;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

// The one stand-in host all tests share (one JVM): the mod loaded as client, one server started.
final class TestHost {
    private static MinecraftServer server;
    private static int players;

    /**
     * Synchronized so the mod loads, as client, and the server starts at most once per JVM, the
     * mod always first.
     */
    static synchronized MinecraftServer server() {
        if (server == null) {
            ModLoader.load(true);
            server = MinecraftServer.start();
        }
        return server;
    }

    /** A new player logged in on the server only (its packets are recorded, not handled). */
    static ServerPlayer login() {
        // The counter gives every player a new name, so no test logs in as another test's player.
        return server().getPlayerList().login("player" + (++players));
    }

    /** A new player that is the client's own player (its packets reach the client). */
    static ServerPlayer clientPlayer() {
        MinecraftServer s = server();
        Minecraft mc = Minecraft.m_91087_();
        // Only one client player at a time: the previous one is disconnected first.
        if (mc.f_91074_ != null) mc.disconnect();
        Minecraft.start("client" + (++players));
        return mc.connect(s);
    }

    private TestHost() {}
}
