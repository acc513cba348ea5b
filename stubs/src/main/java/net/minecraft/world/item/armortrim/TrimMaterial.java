// Stand-in for net.minecraft.world.item.armortrim.TrimMaterial (host class; not the real code).
package net.minecraft.world.item.armortrim;

public class TrimMaterial {
}
