// Stand-in for net.minecraft.world.level.chunk.LevelChunk (host class; not the real code).
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
