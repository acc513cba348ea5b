// Stand-in for net.minecraftforge.fluids.FluidType (host class; not the real code).
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

/** The shared traits of a fluid's source and flowing forms: only its client extensions are kept. */
public class FluidType {
    private IClientFluidTypeExtensions renderProperties = IClientFluidTypeExtensions.DEFAULT;

    public FluidType(Properties properties) {
        initializeClient(extensions -> renderProperties = extensions);
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public IClientFluidTypeExtensions getRenderPropertiesInternal() { return renderProperties; }

    public static final class Properties {
        private Properties() {}

        public static Properties create() { return new Properties(); }
    }
}
