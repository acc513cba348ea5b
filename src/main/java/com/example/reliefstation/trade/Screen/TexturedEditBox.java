/*
 * Edit box that paints its texture under the superclass rendering, stretched to the box's own
 * width and height; the constructor calls m_94182_(false) on it.
 */
package com.example.reliefstation.trade.Screen;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class TexturedEditBox extends EditBox {
    private final ResourceLocation texture;

    public TexturedEditBox(ResourceLocation texture, Font font, int x, int y, int width,
                           int height, Component narration) {
        super(font, x, y, width, height, narration);
        this.texture = texture;
        this.m_94182_(false);
    }

    @Override
    public void m_87963_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        // UV size equals the box size, so the whole texture maps onto the box; it is drawn first
        // so everything the superclass paints lands on top.
        gg.m_280163_(this.texture, this.m_252754_(), this.m_252907_(),
                0, 0, this.f_93618_, this.f_93619_, this.f_93618_, this.f_93619_);
        super.m_87963_(gg, mouseX, mouseY, partialTick);
    }
}
