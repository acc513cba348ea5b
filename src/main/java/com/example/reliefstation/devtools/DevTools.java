package com.example.reliefstation.devtools;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Development-only helper items.
 */
public class DevTools {

	public static final boolean ENABLED = true;

	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS, "relief_station");

	// Use on a structure block to fill its region, or on two corners to fill the box between them.
	// Sneak-use toggles between fill (air → structure void) and clear (structure void → air).
	public static final RegistryObject<Item> STRUCTURE_VOID_WAND = ITEMS.register("structure_void_wand",
			() -> new StructureVoidWandItem(new Item.Properties().m_41487_(1)));

	/**
	 * The deferred item entries under the relief_station namespace exist only after this is called
	 * with the mod event bus.
	 */
	public static void register(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
	}
}
