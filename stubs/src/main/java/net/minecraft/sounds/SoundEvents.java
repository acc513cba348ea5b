// Stand-in for net.minecraft.sounds.SoundEvents (host class; not the real code).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_11917_ = register("entity.generic.splash");
    public static final SoundEvent f_12382_ = register("entity.skeleton.shoot");
    public static final SoundEvent f_12388_ = register("entity.slime.squish");
    public static final SoundEvent f_12494_ = register("ui.stonecutter.take_result");
    public static final SoundEvent f_12503_ = register("entity.villager.ambient");
    public static final SoundEvent f_12507_ = register("entity.villager.no");
    public static final SoundEvent f_12509_ = register("entity.villager.yes");
    public static final SoundEvent f_12567_ = register("entity.villager.work_farmer");

    /**
     * Registers into the Forge sound registry as the class loads, where vanilla uses its built-in
     * sound registry.
     */
    private static SoundEvent register(String id) {
        ResourceLocation location = new ResourceLocation("minecraft", id);
        SoundEvent event = SoundEvent.m_262824_(location);
        ForgeRegistries.SOUND_EVENTS.register(location, event);
        return event;
    }
}
