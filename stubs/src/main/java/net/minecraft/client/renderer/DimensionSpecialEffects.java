// Stand-in for net.minecraft.client.renderer.DimensionSpecialEffects (host class; not the real code).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    // Registered effects by dimension type id (RegisterDimensionSpecialEffectsEvent fills it).
    public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {}

    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    public abstract boolean m_5781_(int x, int y);

    public float[] m_7518_(float timeOfDay, float partialTicks) { return null; }

    public enum SkyType { NONE, NORMAL, END }
}
