/*
 * Registers the mod's sound events in a deferred register under the "relief_station" namespace.
 * Each constant adds one entry whose registry name is also the sound's resource location.
 * register(eventBus) must be given the mod event bus so Forge creates the entries when the sound
 * registry is built.
 */
package com.example.reliefstation.ModEvent.ModSoundEvent;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "relief_station");
    /**
     * These fields must stay below SOUND_EVENTS, because static initializers run top to bottom and
     * registerSoundEvents would otherwise see a null register.
     */
    public static final RegistryObject<SoundEvent> START = registerSoundEvents("start");
    public static final RegistryObject<SoundEvent> SPRITE_MAN_FULL_BODY_NORMAL_MUSIC = registerSoundEvents("sprite_man_full_body.normal_music");
    public static final RegistryObject<SoundEvent> SPRITE_MAN_FULL_BODY_TAUNT_POINT = registerSoundEvents("sprite_man_full_body.taunt_point");
    public static final RegistryObject<SoundEvent> EAT_COINS = registerSoundEvents("eat_coins");
    public static final RegistryObject<SoundEvent> EXECUTION_BG_MUSIC = registerSoundEvents("execution.bg_music");
    public static final RegistryObject<SoundEvent> EXECUTION_JUMPSCARE = registerSoundEvents("execution.jumpscare");


    /**
     * The supplier runs only when Forge fills the registry, so the SoundEvent is created late. The
     * name doubles as the path, so "execution.jumpscare" becomes
     * relief_station:execution.jumpscare.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(
                new ResourceLocation("relief_station", name)
        ));
    }

    /**
     * Nothing declared above is registered until this is called.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }


}
