// Stand-in for net.minecraftforge.common.crafting.conditions.IConditionBuilder (host class; not the real code).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {}
