// Stand-in for net.minecraftforge.client.model.generators.ModelFile (host class; not the real code).
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    protected ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(new ResourceLocation(location)); }

        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}
