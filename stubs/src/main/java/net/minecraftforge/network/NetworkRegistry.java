// Stand-in for net.minecraftforge.network.NetworkRegistry (host class; not the real code).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Server and client share one JVM, so both sides must accept the channel's own version. */
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version = () -> "";
        private Predicate<String> clientAccepted = v -> true;
        private Predicate<String> serverAccepted = v -> true;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> test) {
            this.clientAccepted = test;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> test) {
            this.serverAccepted = test;
            return this;
        }

        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Forge tests these predicates against the other side's version when a connection is
            // made. This stub tests them once, against the channel's own version, when the channel
            // is built.
            if (!clientAccepted.test(v) || !serverAccepted.test(v))
                throw new IllegalStateException("Channel " + name + " rejects its own version " + v);
            return new SimpleChannel(name);
        }
    }
}
