// Stand-in for net.minecraft.network.chat.Component (host class; not the real code).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends Message {
    /** Literal text, or the translation key followed by its arguments in brackets; then the siblings. */
    @Override
    String getString();

    ComponentContents getContents();

    MutableComponent m_6881_();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237115_(String key) { return translatable(key); }

    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }

    static MutableComponent literal(String text) { return new MutableComponent(new LiteralContents(text)); }

    static MutableComponent m_237113_(String text) { return literal(text); }
}
