// Stand-in for net.minecraft.client.gui.components.AbstractWidget (host class; not the real code).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /**
     * Position is fixed at construction here, while the game's widget has setters that move it.
     */
    private final int x;
    private final int y;
    protected int f_93618_;
    protected int f_93619_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected boolean f_93622_;
    private boolean focused;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int getWidth() { return f_93618_; }
    public int getHeight() { return f_93619_; }
    public Component m_6035_() { return message; }
    public boolean m_274382_() { return f_93622_; }
    public boolean m_93696_() { return focused; }
    public void m_93692_(boolean focused) { this.focused = focused; }

    protected boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        f_93622_ = isInside(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (f_93623_ && f_93624_ && button == 0 && isInside(mouseX, mouseY)) {
            // Unlike the game, no click sound is played before m_5716_ runs.
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button != 0) return false;
        m_7691_(mouseX, mouseY);
        return true;
    }

    public void m_5716_(double mouseX, double mouseY) {}

    public void m_7691_(double mouseX, double mouseY) {}

    public boolean m_5534_(char codePoint, int modifiers) { return false; }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
}
