// Stand-in for net.minecraft.client.renderer.texture.TextureManager (host class; not the real code).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, SimpleTexture> textures = new HashMap<>();

    public void m_118495_(ResourceLocation location, SimpleTexture texture) { textures.put(location, texture); }
}
