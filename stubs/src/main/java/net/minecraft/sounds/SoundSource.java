// Stand-in for net.minecraft.sounds.SoundSource (host class; not the real code).
package net.minecraft.sounds;

public enum SoundSource {
    MUSIC, BLOCKS, HOSTILE, PLAYERS
}
