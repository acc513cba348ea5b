/*
 * Defines three tool tiers as enum constants, each storing its six constructor values and
 * returning them through the Tier getters that the tool items call. Constructor arguments run
 * level, uses, speed, attack bonus, enchantment value, then block tag.
 */
package com.example.reliefstation.items;

import com.example.reliefstation.tags.ModBlockTags;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public enum ModTiers implements Tier {
    /**
     * REBIRTH reads as level 8, 2000 uses, speed 8.0, attack bonus 3 and enchantment value 30; the
     * bonus is added to each tool built on it, so the special offer sword's 7 becomes 10.
     */
    REBIRTH(8, 2000, 8.0F, 3F, 30, ModBlockTags.NEEDS_REBIRTH_TOOLS),
    BLOOD_STONE(1,131,4.0F, 0F, 5, BlockTags.f_144286_),
    BLOOD_CRYSTAL(3,1561,8.0F, 0F, 10, BlockTags.f_144284_);
    private final int level;
    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    private final int enchantmentValue;
    private final TagKey<Block> tag;

    ModTiers(int level,int uses, float speed, float attackDamageBonus, int enchantmentValue, TagKey<Block> tag){
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue;
        this.tag = tag;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public @NotNull TagKey<Block> getTag() {
        return this.tag;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.f_43901_;
    }
}
