// Stand-in for net.minecraftforge.network.simple.SimpleChannel (host class; not the real code).
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Each message sent is encoded to a FriendlyByteBuf, decoded and handed to its handler on the other side:
 * server to client reaches the one client when the target is its player; client to server runs with the
 * server's player of the client's name as sender. A message registered with a direction is dropped when it
 * arrives from the other side. Every message sent is also kept (sentTo, sentToServer).
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> messages = new HashMap<>();
    private final Map<String, List<Object>> sentToPlayer = new HashMap<>();
    private final List<Object> sentToServer = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    private record Registration<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        @SuppressWarnings("unchecked")
        void deliver(Object message, NetworkEvent.Context context) {
            if (direction.isPresent() && direction.get() != context.getDirection()) return;
            // No index byte is written ahead of the message, unlike Forge's wire format, so the id
            // here only guards against reuse.
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept((M) message, buf);
            M decoded = decoder.apply(buf);
            handler.accept(decoded, () -> context);
        }
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        for (Registration<?> r : messages.values())
            if (r.id() == index) throw new IllegalArgumentException("Channel " + name + ": message index " + index + " used twice");
        messages.put(type, new Registration<>(index, encoder, decoder, handler, direction));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(this, type, id, null); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    private Registration<?> registration(Object message) {
        Registration<?> r = messages.get(message.getClass());
        if (r == null) throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
        return r;
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Registration<?> r = registration(message);
        for (ServerPlayer player : target.getPlayers()) {
            sentToPlayer.computeIfAbsent(player.m_7755_().getString(), k -> new ArrayList<>()).add(message);
            if (clientPlayerOf(player) != null) r.deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
        }
    }

    public <M> void sendToServer(M message) {
        Registration<?> r = registration(message);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Without a running client and server the message is dropped and not recorded, where Forge
        // sends it through the client's connection.
        if (client == null || server == null) return;
        sentToServer.add(message);
        String name = client.m_7755_().getString();
        for (ServerPlayer sender : server.m_6846_().m_11314_()) {
            // The sender is found by matching names, where Forge takes it from the connection the
            // packet came on.
            if (sender.m_7755_().getString().equals(name)) {
                r.deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
                return;
            }
        }
    }

    /** Every message sent to the player of this name (stand-in record for tests). */
    public List<Object> sentTo(ServerPlayer player) {
        return sentToPlayer.getOrDefault(player.m_7755_().getString(), List.of());
    }

    public List<Object> sentToServer() { return sentToServer; }

    /** The client's own player when it is this server player (same name), else null. */
    public static LocalPlayer clientPlayerOf(ServerPlayer player) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        return client != null && client.m_7755_().getString().equals(player.m_7755_().getString()) ? client : null;
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The stand-in has one thread, so the main-thread consumer simply runs on delivery. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            // Forge wraps this consumer to queue it on the main thread and mark the packet
            // handled; this stub stores it unwrapped.
            this.consumer = consumer;
            return this;
        }

        public void add() { channel.registerMessage(id, type, encoder, decoder, consumer, Optional.ofNullable(direction)); }
    }
}
