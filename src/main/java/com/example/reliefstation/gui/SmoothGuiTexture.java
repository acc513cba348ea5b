/*
 * Extends SimpleTexture so that a texture is first loaded the usual way and then has its sampling
 * changed.
 */
package com.example.reliefstation.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;

import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class SmoothGuiTexture extends SimpleTexture {

    public SmoothGuiTexture(ResourceLocation location) {
        super(location);
    }

    @Override
    public void m_6704_(ResourceManager manager) throws IOException {
        // super runs first so the image exists before its parameters are set and mipmaps are built
        // from it.
        super.m_6704_(manager);
        // Switch the texture to trilinear filtering with mipmaps so it scales smoothly
        RenderSystem.recordRenderCall(() -> {
            // glTexParameteri and glGenerateMipmap act on the currently bound texture, so binding
            // must come first.
            GlStateManager._bindTexture(m_117963_());
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR_MIPMAP_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            // Without this call the mipmap min filter would have no lower levels, and OpenGL
            // treats such a texture as incomplete.
            GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);
        });
    }
}
