// Stand-in for net.minecraftforge.fml.ModLoadingContext (host class; not the real code).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static ModLoadingContext current;

    private final String modId;
    final List<ModConfig> configs = new ArrayList<>();

    protected ModLoadingContext(String modId) { this.modId = modId; }

    /**
     * Held in one static field in this stub, where Forge keeps the context per thread.
     */
    public static ModLoadingContext get() { return current; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }
}
