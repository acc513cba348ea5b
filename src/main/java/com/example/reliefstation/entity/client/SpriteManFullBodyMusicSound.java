/*
 * Keeps at most one looping music sound per living full-body figure on the client, tracked by
 * entity id in a static map. tickClientSounds prunes finished entries, then creates and plays a
 * sound for any figure without an active one. Each sound's m_7788_ follows the entity's
 * coordinates and switches pitch by distance. It also stops the sound and removes its map entry
 * when the entity or client state no longer qualifies.
 */
package com.example.reliefstation.entity.client;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.entity.custom.SpriteManFullBody;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class SpriteManFullBodyMusicSound extends AbstractTickableSoundInstance {

    /**
     * Keyed by the entity's m_19879_. Both tickClientSounds and each sound's m_7788_ modify this
     * map.
     */
    private static final Map<Integer, SpriteManFullBodyMusicSound> ACTIVE_SOUNDS = new HashMap<>();
    private static final float CLOSE_PITCH = 1.5F;
    private static final float NORMAL_PITCH = 1.0F;
    private static final float CLOSE_DISTANCE = 5.0F;

    private final SpriteManFullBody entity;

    private SpriteManFullBodyMusicSound(SpriteManFullBody entity) {
        super(ModSounds.SPRITE_MAN_FULL_BODY_NORMAL_MUSIC.get(), SoundSource.HOSTILE, SoundInstance.m_235150_());
        this.entity = entity;
        // The pitch starts at NORMAL_PITCH. The three position fields that follow are seeded from
        // the entity here and refreshed in m_7788_.
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = NORMAL_PITCH;
        this.f_119575_ = entity.m_20185_();
        this.f_119576_ = entity.m_20186_();
        this.f_119577_ = entity.m_20189_();
    }

    public static void tickClientSounds() {
        Minecraft minecraft = Minecraft.m_91087_();
        // If either field is null, every tracked sound is stopped and the map is cleared before
        // returning, so nothing stays tracked.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
            stopAll();
            return;
        }

        // Entries whose sound reports m_7801_ as true are dropped first, so the loop below treats
        // those entities as having no sound.
        ACTIVE_SOUNDS.entrySet().removeIf(entry -> entry.getValue().m_7801_());

        // Start (or restart) the music loop for every living entity that has none playing
        for (Entity entity : minecraft.f_91073_.m_104735_()) {
            if (entity instanceof SpriteManFullBody spriteMan && spriteMan.m_6084_()) {
                SpriteManFullBodyMusicSound sound = ACTIVE_SOUNDS.get(spriteMan.m_19879_());
                // A new instance is made when there is none, when the old one reports m_7801_, or
                // when m_120403_ returns false for it. The map entry is replaced before m_120367_
                // receives the new sound.
                if (sound == null || sound.m_7801_() || !minecraft.m_91106_().m_120403_(sound)) {
                    sound = new SpriteManFullBodyMusicSound(spriteMan);
                    ACTIVE_SOUNDS.put(spriteMan.m_19879_(), sound);
                    minecraft.m_91106_().m_120367_(sound);
                }
            }
        }
    }

    private static void stopAll() {
        Iterator<SpriteManFullBodyMusicSound> iterator = ACTIVE_SOUNDS.values().iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the map during iteration would raise.
            iterator.next().m_119609_();
            iterator.remove();
        }
    }

    @Override
    public boolean m_7767_() {
        return !this.entity.m_20067_();
    }

    @Override
    public void m_7788_() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Any of these conditions ends the sound. It stops itself and removes its own map entry,
        // so a later tickClientSounds pass can start a fresh one if the entity qualifies again.
        if (this.entity.m_213877_() || !this.entity.m_6084_() || minecraft.f_91074_ == null || minecraft.f_91073_ == null || this.entity.m_9236_() != minecraft.f_91073_) {
            this.m_119609_();
            ACTIVE_SOUNDS.remove(this.entity.m_19879_());
            return;
        }

        this.f_119575_ = this.entity.m_20185_();
        this.f_119576_ = this.entity.m_20186_();
        this.f_119577_ = this.entity.m_20189_();
        // The comparison is inclusive. When m_20270_ gives 4.0 or 5.0, the pitch is 1.5. At 5.1 it
        // returns to 1.0.
        this.f_119574_ = minecraft.f_91074_.m_20270_(this.entity) <= CLOSE_DISTANCE ? CLOSE_PITCH : NORMAL_PITCH;
    }
}
