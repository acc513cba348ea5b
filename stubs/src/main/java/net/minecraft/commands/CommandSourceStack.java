// Stand-in for net.minecraft.commands.CommandSourceStack (host class; not the real code).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Who runs a command; the feedback it gets is kept in successes / failures. */
public class CommandSourceStack {
    private final Entity entity;
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(Entity entity) { this.entity = entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException(() -> "A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here, whereas Minecraft, when it is true, also broadcasts the
     * message to operators and the server log.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        Component c = message.get();
        successes.add(c);
        if (entity instanceof ServerPlayer player) player.m_213846_(c);
    }

    public void sendFailure(Component message) {
        failures.add(message);
        if (entity instanceof ServerPlayer player) player.m_213846_(message);
    }
}
