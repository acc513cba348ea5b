// Stand-in for net.minecraft.world.item.CreativeModeTabs (host class; not the real code).
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

public class CreativeModeTabs {
    private CreativeModeTabs() {}

    /** Host: the creative inventory is opened: every registered tab builds its display items. */
    public static boolean tryRebuildTabContents(boolean hasPermissions) {
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.get(Registries.f_279569_);
        if (tabs == null) return false;
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(hasPermissions);
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : tabs.getEntries()) e.getValue().buildContents(parameters, e.getKey());
        return true;
    }
}
