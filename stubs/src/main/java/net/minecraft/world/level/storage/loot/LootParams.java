// Stand-in for net.minecraft.world.level.storage.loot.LootParams (host class; not the real code).
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public static class Builder {
    }
}
