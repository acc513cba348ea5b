// Stand-in for net.minecraft.client.gui.screens.Screen (host class; not the real code).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.f_96539_ = title; }

    public List<AbstractWidget> widgets() { return widgets; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) {}

    public void m_86600_() {}

    public void m_7379_() { f_96541_.setScreen(null); }

    public void m_7522_(AbstractWidget widget) {
        if (focused != null) focused.m_93692_(false);
        focused = widget;
        if (widget != null) widget.m_93692_(true);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                m_7522_(widget);
                return true;
            }
        }
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return focused != null && focused.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Drags and scrolls are dropped in this stub, whereas Minecraft passes a left-button drag to
     * the focused widget and a scroll to the widget under the cursor.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public boolean m_5534_(char codePoint, int modifiers) {
        return focused != null && focused.m_5534_(codePoint, modifiers);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, whereas Minecraft first checks whether the screen closes on
        // Escape and also moves focus with Tab and the arrow keys.
        if (keyCode == 256) { // escape
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    // Host actions: a left click (press and release) at a widget's centre, a button found by its label, typed text.
    public boolean click(AbstractWidget widget) {
        double x = widget.m_252754_() + widget.getWidth() / 2.0;
        double y = widget.m_252907_() + widget.getHeight() / 2.0;
        boolean handled = m_6375_(x, y, 0);
        m_6348_(x, y, 0);
        return handled;
    }

    public boolean clickButton(String label) {
        for (AbstractWidget widget : widgets)
            if (widget instanceof Button && widget.m_6035_().getString().equals(label)) return click(widget);
        return false;
    }

    public void type(String text) {
        for (char c : text.toCharArray()) m_5534_(c, 0);
    }

    // Host actions: a left click (press and release) at a point of the screen; a key pressed (GLFW key code).
    public boolean clickAt(double x, double y) {
        boolean handled = m_6375_(x, y, 0);
        m_6348_(x, y, 0);
        return handled;
    }

    public boolean pressKey(int keyCode) { return m_7933_(keyCode, 0, 0); }
}
