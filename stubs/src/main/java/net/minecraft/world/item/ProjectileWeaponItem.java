// Stand-in for net.minecraft.world.item.ProjectileWeaponItem (host class; not the real code).
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = s -> s.is(ItemTags.create(new ResourceLocation("arrows")));

    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public abstract Predicate<ItemStack> m_6437_();
}
