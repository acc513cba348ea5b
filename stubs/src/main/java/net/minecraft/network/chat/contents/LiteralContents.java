// Stand-in for net.minecraft.network.chat.contents.LiteralContents (host class; not the real code).
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
}
