// Stand-in for net.minecraft.client.gui.Font (host class; not the real code).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// Fixed-width stand-in: every character is 6 pixels wide.
public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) { return text.length() * CHAR_WIDTH; }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public String m_92834_(String text, int maxWidth) {
        return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / CHAR_WIDTH)));
    }
}
