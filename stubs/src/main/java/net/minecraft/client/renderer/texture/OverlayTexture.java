// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture (host class; not the real code).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
