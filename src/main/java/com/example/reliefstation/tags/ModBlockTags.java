/*
 * Declares block tag keys in the relief_station namespace, each built by create from a path name,
 * for rarity tiers, reward levels and blocks needing rebirth tools. Forgecreate builds the same
 * kind of key in the forge namespace.
 */
package com.example.reliefstation.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
    private static TagKey<Block> create(String pName) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("relief_station", pName));
    }

    public static final TagKey<Block> Common = create("common");
    public static final TagKey<Block> Uncommon = create("uncommon");
    public static final TagKey<Block> Rare = create("rare");
    public static final TagKey<Block> Epic = create("epic");
    public static final TagKey<Block> Legendary = create("legendary");
    public static final TagKey<Block> REWARD = create("reward");
    public static final TagKey<Block> HIGH_REWARD = create("high_reward");
    /**
     * The tag path is need_rebirth_tools, without the s in the field name, so tag data files must
     * use that path.
     */
    public static final TagKey<Block> NEEDS_REBIRTH_TOOLS = create("need_rebirth_tools");

    private static TagKey<Block> Forgecreate(String pName) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", pName));
    }
}
