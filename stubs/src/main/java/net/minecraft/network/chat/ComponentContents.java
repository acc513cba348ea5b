// Stand-in for net.minecraft.network.chat.ComponentContents (host class; not the real code).
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The plain text this content shows (stand-in: no language files). */
    String text();
}
