// Stand-in for net.minecraftforge.common.capabilities.Capability (host class; not the real code).
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
