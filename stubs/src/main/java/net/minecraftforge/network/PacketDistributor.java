// Stand-in for net.minecraftforge.network.PacketDistributor (host class; not the real code).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);

    private final Function<T, List<ServerPlayer>> targets;

    private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(targets.apply(input.get())); }

    /** The server players a message goes to. */
    public static class PacketTarget {
        private final List<ServerPlayer> players;

        PacketTarget(List<ServerPlayer> players) { this.players = players; }

        /**
         * Forge's PacketTarget sends packets itself with no player list; SimpleChannel reads this
         * one.
         */
        public List<ServerPlayer> getPlayers() { return players; }
    }
}
