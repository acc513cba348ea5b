// Stand-in for net.minecraft.world.entity.npc.VillagerData (host class; not the real code).
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        // Stores the level unclamped; the game raises it to at least 1.
        this.level = level;
    }

    public VillagerProfession m_35571_() { return profession; }
    public VillagerProfession getProfession() { return m_35571_(); }
    public int getLevel() { return level; }
    public VillagerData m_35565_(VillagerProfession profession) { return new VillagerData(profession, level); }
}
