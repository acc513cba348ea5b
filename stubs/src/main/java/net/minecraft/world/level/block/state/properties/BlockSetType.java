// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType (host class; not the real code).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271132_ = new BlockSetType("iron");
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
}
