/*
 * Button that draws its background from a texture of four equally tall frames stacked vertically
 * and chooses the frame and text colour from its state: 3 when f_93623_ is false, 2 while pressed,
 * 1 when m_274382_ is true, otherwise 0. m_5716_ sets the pressed flag and m_7691_ clears it, each
 * before handing over to the superclass.
 */
package com.example.reliefstation.trade.Screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class TexturedButton extends Button {
    private final ResourceLocation texture;
    private boolean pressed;

    public TexturedButton(ResourceLocation texture, int x, int y, int width, int height,
                          Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
        this.texture = texture;
    }

    @Override
    protected void m_87963_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        int state = !this.f_93623_ ? 3 : (this.pressed ? 2 : (this.m_274382_() ? 1 : 0));
        // The sheet height is taken as four times the button height, so a 20-high button expects
        // an 80-high texture and frame 2 starts at v = 40.
        gg.m_280163_(this.texture, this.m_252754_(), this.m_252907_(),
                0, state * this.f_93619_,
                this.f_93618_, this.f_93619_,
                this.f_93618_, this.f_93619_ * 4);

        int textColor = !this.f_93623_ ? 0x77736F : (this.pressed ? 0xFFD27D : (this.m_274382_() ? 0xFFE7B0 : 0xFFFFFF));
        // The label is centred horizontally and placed for 8-pixel-high text within the button
        // height.
        gg.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                this.m_252754_() + this.f_93618_ / 2,
                this.m_252907_() + (this.f_93619_ - 8) / 2,
                textColor);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        this.pressed = true;
        super.m_5716_(mouseX, mouseY);
    }

    @Override
    public void m_7691_(double mouseX, double mouseY) {
        this.pressed = false;
        super.m_7691_(mouseX, mouseY);
    }
}
