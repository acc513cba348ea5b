/*
 * Registers four mob effects under "relief_station". Each RegistryObject holds an instance made by
 * its constructor reference only after the deferred register fires, so other code, such as
 * ModEffectAchieve, reaches the effects through calls like FRACTURE.get().
 */
package com.example.reliefstation.ModEffect;

import com.example.reliefstation.ModEffect.custom.BloodInfection;
import com.example.reliefstation.ModEffect.custom.CantCatchMe;
import com.example.reliefstation.ModEffect.custom.Excited;
import com.example.reliefstation.ModEffect.custom.diease.Fracture;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModeffectRegister {
    public static final DeferredRegister<MobEffect> MOBEFFECTS=
            DeferredRegister.create(Registries.f_256929_,"relief_station");
    /**
     * FRACTURE is the effect that ModEffectAchieve checks for, removes and re-adds at a higher
     * amplifier.
     */
    public static final RegistryObject<MobEffect> FRACTURE = MOBEFFECTS.register("fracture", Fracture::new);
    public static final RegistryObject<MobEffect> EXCITED = MOBEFFECTS.register("excited", Excited::new);
    public static final RegistryObject<MobEffect> BLOOD_INFECTION = MOBEFFECTS.register("blood_infection", BloodInfection::new);
    public static final RegistryObject<MobEffect> CANT_CATCH_ME = MOBEFFECTS.register("cant_catch_me", CantCatchMe::new);
}
