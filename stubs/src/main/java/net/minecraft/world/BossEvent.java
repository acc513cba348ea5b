// Stand-in for net.minecraft.world.BossEvent (host class; not the real code).
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id; this.name = name; this.color = color; this.overlay = overlay;
    }

    public UUID getId() { return id; }
    public Component getName() { return name; }
    public void m_6456_(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
}
