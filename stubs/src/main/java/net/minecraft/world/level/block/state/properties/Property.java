// Stand-in for net.minecraft.world.level.block.state.properties.Property (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }

    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
    /**
     * Lowercases enum constant names, where the game uses each value's serialized name.
     */
    public String getName(T value) { return value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : String.valueOf(value); }

    @Override public String toString() { return name + values; }
}
