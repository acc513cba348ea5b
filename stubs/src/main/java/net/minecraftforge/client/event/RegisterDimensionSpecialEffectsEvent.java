// Stand-in for net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent (host class; not the real code).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
    public RegisterDimensionSpecialEffectsEvent() {}

    public void register(ResourceLocation dimensionType, DimensionSpecialEffects effects) {
        DimensionSpecialEffects.EFFECTS.put(dimensionType, effects);
    }
}
