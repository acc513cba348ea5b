// Stand-in for net.minecraft.nbt.Tag (host class; not the real code).
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();
}
