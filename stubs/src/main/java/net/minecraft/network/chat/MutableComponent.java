// Stand-in for net.minecraft.network.chat.MutableComponent (host class; not the real code).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);

    public MutableComponent(ComponentContents contents) { this.contents = contents; }

    @Override
    public ComponentContents getContents() { return contents; }

    /**
     * Formats pile up in a set here, so a second color sits beside the first and RESET removes
     * nothing, whereas Minecraft keeps a single color and RESET clears the whole style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) { return m_130940_(format); }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.literal(text)); }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(contents);
        c.siblings.addAll(siblings);
        c.formatting.addAll(formatting);
        return c;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(contents.text());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
