// Stand-in for net.minecraft.commands.Commands (host class; not the real code).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;

public class Commands {
    public enum CommandSelection { ALL, DEDICATED, INTEGRATED }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** Host action: runs "/name ..." for the source; a syntax error goes back to the source as a failure, result 0. */
    public static int performPrefixedCommand(CommandDispatcher<CommandSourceStack> dispatcher, CommandSourceStack source, String command) {
        // Other exceptions propagate here; Minecraft reports them as a failure too.
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
            return 0;
        }
    }
}
