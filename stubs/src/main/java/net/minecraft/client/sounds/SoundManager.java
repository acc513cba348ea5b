// Stand-in for net.minecraft.client.sounds.SoundManager (host class; not the real code).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

// Nothing is heard: every sound started is recorded in `played`; `active` holds the playing instances.
public class SoundManager {
    public final List<SoundEvent> played = new ArrayList<>();
    public final List<SoundInstance> active = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        if (!sound.m_7767_()) return;
        active.add(sound);
        played.add(sound.getEvent());
    }

    public boolean m_120403_(SoundInstance sound) { return active.contains(sound); }

    public void playEvent(SoundEvent event) { played.add(event); }

    // Once per client tick: tickable sounds tick; stopped or one-shot sounds end.
    public void tick() {
        for (SoundInstance sound : new ArrayList<>(active)) {
            if (sound instanceof AbstractTickableSoundInstance t && !t.m_7801_()) {
                t.m_7788_();
                if (!t.m_7801_()) continue;
            }
            // One-shot sounds end after one tick; Minecraft keeps them until playback ends.
            active.remove(sound);
        }
    }
}
