// Stand-in for net.minecraft.client.resources.sounds.SoundInstance (host class; not the real code).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    static RandomSource m_235150_() { return RandomSource.create(); }

    SoundEvent getEvent();

    default boolean m_7767_() { return true; }

    enum Attenuation { NONE, LINEAR }
}
