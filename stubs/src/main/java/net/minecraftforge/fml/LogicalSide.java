// Stand-in for net.minecraftforge.fml.LogicalSide (host class; not the real code).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }

}
