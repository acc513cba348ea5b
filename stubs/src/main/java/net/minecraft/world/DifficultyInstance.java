// Stand-in for net.minecraft.world.DifficultyInstance (host class; not the real code).
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Minecraft's also takes day time, inhabited time and moon brightness.
     */
    public DifficultyInstance(Difficulty base) { this.base = base; }

}
