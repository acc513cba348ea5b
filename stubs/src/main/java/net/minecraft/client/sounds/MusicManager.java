// Stand-in for net.minecraft.client.sounds.MusicManager (host class; not the real code).
package net.minecraft.client.sounds;

public class MusicManager {
    public int stopCount;

    public void m_120186_() { stopCount++; }
}
