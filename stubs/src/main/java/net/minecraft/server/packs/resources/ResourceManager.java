// Stand-in for net.minecraft.server.packs.resources.ResourceManager (host class; not the real code).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
