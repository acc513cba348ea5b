// Stand-in for net.minecraft.world.item.TooltipFlag (host class; not the real code).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
