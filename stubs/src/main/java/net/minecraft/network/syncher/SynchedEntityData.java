// Stand-in for net.minecraft.network.syncher.SynchedEntityData (host class; not the real code).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Ids come from one counter shared by all classes, whereas Minecraft numbers them per
        // entity class, following on from the parent class's ids.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(values.get(key), value)) {
            values.put(key, value);
            entity.m_7350_(key);
        }
    }

    /** Host: takes the values of the server entity's data, as the client's copy receives them. */
    public void assignValues(SynchedEntityData from) {
        from.values.forEach((key, value) -> {
            if (!Objects.equals(values.put(key, value), value)) entity.m_7350_(key);
        });
    }
}
