// Stand-in for com.mojang.blaze3d.vertex.PoseStack (host class; not the real code).
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * This call changes nothing here, unlike the game's pose stack, which transforms its matrix.
     */
    public void m_85841_(float x, float y, float z) {}
}
