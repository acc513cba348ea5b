// Stand-in for net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (host class; not the real code).
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected final SoundEvent event;
    protected final SoundSource source;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;
    protected boolean f_119578_;
    protected int f_119579_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    protected boolean f_119582_;
    private boolean stopped;

    /**
     * The random source is dropped here, whereas Minecraft keeps it to pick among the sound
     * event's variants.
     */
    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
        this.event = event;
        this.source = source;
    }

    @Override
    public SoundEvent getEvent() { return event; }
    public float getPitch() { return f_119574_; }

    public boolean m_7801_() { return stopped; }

    protected final void m_119609_() { stopped = true; }

    public abstract void m_7788_();
}
