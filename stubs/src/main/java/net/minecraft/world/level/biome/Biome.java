// Stand-in for net.minecraft.world.level.biome.Biome (host class; not the real code).
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    /**
     * Ignores pos; vanilla adjusts temperature for height before this test.
     */
    public boolean m_198904_(BlockPos pos) { return temperature < 0.15F; }
}
