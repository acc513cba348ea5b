// Stand-in for net.minecraft.client.renderer.MultiBufferSource (host class; not the real code).
package net.minecraft.client.renderer;

/**
 * Has no getBuffer here, unlike the game's interface.
 */
public interface MultiBufferSource {
}
