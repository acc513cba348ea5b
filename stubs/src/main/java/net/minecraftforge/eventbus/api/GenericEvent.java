// Stand-in for net.minecraftforge.eventbus.api.GenericEvent (host class; not the real code).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent() { this(null); }

    public GenericEvent(Class<T> type) { this.type = type; }

    public Type getGenericType() { return type; }
}
