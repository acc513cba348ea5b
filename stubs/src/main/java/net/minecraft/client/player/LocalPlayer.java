// Stand-in for net.minecraft.client.player.LocalPlayer (host class; not the real code).
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final Input f_108618_ = new Input();
    // The mob effects as the server last sent them (Minecraft.clientTick fills it).
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LocalPlayer(ClientLevel level, String name) { super(level, name); }

    @Override
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    @Override
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    // Played on this client only: recorded by its sound manager.
    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) { Minecraft.m_91087_().m_91106_().playEvent(sound); }

    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().setScreen(null);
    }
}
