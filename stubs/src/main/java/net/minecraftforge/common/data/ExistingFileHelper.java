// Stand-in for net.minecraftforge.common.data.ExistingFileHelper (host class; not the real code).
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** The stand-in's generators check no existing files, so nothing needs tracking. */
public class ExistingFileHelper {
    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
    }
}
