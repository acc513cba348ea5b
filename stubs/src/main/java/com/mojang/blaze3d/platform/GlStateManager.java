// Stand-in for com.mojang.blaze3d.platform.GlStateManager (host class; not the real code).
package com.mojang.blaze3d.platform;

public final class GlStateManager {
    public static void _bindTexture(int id) {}
}
