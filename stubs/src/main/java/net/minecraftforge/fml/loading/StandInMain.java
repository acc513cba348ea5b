// Stand-in for the game launcher (host's part only): the README's example run of the mod in the stand-in host.
package net.minecraftforge.fml.loading;

import com.example.reliefstation.Network.NetworkHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class StandInMain {
    public static void main(String[] args) {
        ModLoader.load(true);
        MinecraftServer server = MinecraftServer.start();
        ServerPlayer player = Minecraft.start("Dev").connect(server);
        for (int i = 0; i < 5; i++) {
            server.tickServer();
            Minecraft.m_91087_().clientTick();
        }
        for (Component message : player.messages) System.out.println("SENT TO PLAYER: " + message.getString());
        for (Object packet : NetworkHandler.CHANNEL.sentTo(player)) System.out.println("PACKET TO PLAYER: " + packet.getClass().getSimpleName());
    }
}
