// Stand-in for net.minecraftforge.network.NetworkHooks (host class; not the real code).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    private static int containerCounter;

    /**
     * Opens the server menu for the player; when the player is the client's, the client builds its menu from the
     * extra data through the menu type and opens the screen registered for it.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        if (menu == null) return;
        player.setContainerMenu(menu);
        LocalPlayer client = SimpleChannel.clientPlayerOf(player);
        if (client == null) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(buf);
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.m_150109_(), buf);
        client.setContainerMenu(clientMenu);
        MenuScreens.create(menu.getType(), clientMenu, client.m_150109_(), provider.getDisplayName());
    }
}
