// Stand-in for net.minecraft.client.renderer.texture.SimpleTexture (host class; not the real code).
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Textures are never loaded; the id is the one a GL texture would get.
public class SimpleTexture {
    private static int nextId = 1;
    protected final ResourceLocation f_118129_;
    private final int id = nextId++;

    public SimpleTexture(ResourceLocation location) { this.f_118129_ = location; }

    public int m_117963_() { return id; }

    public void m_6704_(ResourceManager manager) throws IOException {}
}
