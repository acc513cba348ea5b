// Stand-in for net.minecraft.world.level.block.state.properties.WoodType (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType f_61830_ = new WoodType("oak", BlockSetType.f_271198_);
}
