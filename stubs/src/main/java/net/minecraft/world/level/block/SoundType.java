// Stand-in for net.minecraft.world.level.block.SoundType (host class; not the real code).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(), f_56750_ = new SoundType();
}
