// Stand-in for com.mojang.blaze3d.systems.RenderSystem (host class; not the real code).
package com.mojang.blaze3d.systems;

// No GL: render calls are dropped.
public final class RenderSystem {
    public static void recordRenderCall(Runnable call) {}

    public static void setShaderColor(float r, float g, float b, float a) {}
}
