// Stand-in for net.minecraft.commands.CommandBuildContext (host class; not the real code).
package net.minecraft.commands;

public interface CommandBuildContext {
}
