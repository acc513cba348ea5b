// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent (host class; not the real code).
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

/** Posted by the object's owner when it is built; the owner then keeps getCapabilities() and getListeners(). */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) {
        super(type);
        this.obj = obj;
    }

    public T getObject() { return obj; }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.putIfAbsent(key, cap) != null) throw new IllegalStateException("Duplicate capability key: " + key);
    }

    /**
     * The live, changeable map; Forge returns an unmodifiable view.
     */
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }

    public void addListener(Runnable listener) { listeners.add(listener); }

    public List<Runnable> getListeners() { return listeners; }
}
