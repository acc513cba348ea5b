// Stand-in for net.minecraftforge.fluids.FluidType (host class; not the real code).
package net.minecraftforge.fluids;

/** The shared traits of a fluid's source and flowing forms (the stand-in keeps none). */
public class FluidType {
    public FluidType(Properties properties) {}

    public static final class Properties {
        private Properties() {}

        public static Properties create() { return new Properties(); }
    }
}
