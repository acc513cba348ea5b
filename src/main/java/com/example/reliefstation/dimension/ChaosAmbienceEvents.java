package com.example.reliefstation.dimension;

import com.example.reliefstation.execution.ExecutionClientEvents;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side fog and camera effects for the chaos dimension. Everything is suppressed while an
 * execution sequence is active. Visual only.
 */
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ChaosAmbienceEvents {

    /** The local player, but only while they are in the chaos dimension and no execution sequence is active. */
    private static LocalPlayer getChaosPlayer() {
        // Null when no player exists, so it is checked before the dimension lookup.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || !player.m_9236_().m_46472_().equals(ModDimensions.CHAOS_LEVEL)) return null;
        if (ExecutionClientEvents.isActive()) return null;
        return player;
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        LocalPlayer player = getChaosPlayer();
        if (player == null) return;

        // Slow breathing of the fog color (±12%), with a short darkening strobe every 160 ticks.
        float pulse = 0.88F + 0.12F * Mth.m_14031_(player.f_19797_ / 15.0F);
        // Ticks 0–2 of every 160-tick cycle multiply the pulse by 0.6, so a peak of 1.0 drops to
        // 0.6 for three ticks.
        if (player.f_19797_ % 160 < 3) pulse *= 0.6F;

        event.setRed(event.getRed() * pulse);
        event.setGreen(event.getGreen() * pulse);
        event.setBlue(event.getBlue() * pulse);
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        LocalPlayer player = getChaosPlayer();
        // Creative and spectator players keep normal visibility.
        if (player == null || player.m_7500_() || player.m_5833_()) return;

        // A pulsing fog wall; cancelling makes the renderer apply these distances.
        float wisp = Mth.m_14031_(player.f_19797_ / 40.0F);
        // With wisp in -1..1, the near plane swings between 18 and 30 blocks and the far plane
        // between 80 and 112.
        event.setNearPlaneDistance(24.0F + 6.0F * wisp);
        event.setFarPlaneDistance(96.0F + 16.0F * wisp);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer player = getChaosPlayer();
        if (player == null) return;

        // A 4-tick camera tremor every 6 seconds, fading out linearly.
        int t = player.f_19797_ % 120;
        if (t >= 4) return;
        // Intensity steps through 0.6, 0.45, 0.3 and 0.15 on ticks 0–3.
        float intensity = 0.6F * (4 - t) / 4.0F;
        // Seeding with the tick count gives every frame within one tick the same offsets, so the
        // shake changes once per tick rather than jittering each frame.
        Random rng = new Random(player.f_19797_);
        event.setYaw(event.getYaw() + (rng.nextFloat() - 0.5F) * intensity);
        event.setPitch(event.getPitch() + (rng.nextFloat() - 0.5F) * intensity);
        // Roll gets twice the spread of yaw and pitch: up to ±0.6 degrees at tick 0, against ±0.3.
        event.setRoll(event.getRoll() + (rng.nextFloat() - 0.5F) * 2.0F * intensity);
    }
}
