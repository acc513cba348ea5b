// Stand-in for net.minecraft.world.item.ItemCooldowns (host class; not the real code).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-player cooldowns; the owner calls tick() once per tick. */
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public boolean isOnCooldown(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }

    public void tick() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
