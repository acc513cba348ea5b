// Stand-in for net.minecraft.world.item.ItemDisplayContext (host class; not the real code).
package net.minecraft.world.item;

/**
 * Four hand values only, unlike Minecraft's enum.
 */
public enum ItemDisplayContext {
    THIRD_PERSON_LEFT_HAND("thirdperson_lefthand"),
    THIRD_PERSON_RIGHT_HAND("thirdperson_righthand"),
    FIRST_PERSON_LEFT_HAND("firstperson_lefthand"),
    FIRST_PERSON_RIGHT_HAND("firstperson_righthand");

    private final String name;

    ItemDisplayContext(String name) { this.name = name; }

    public String getSerializedName() { return name; }
}
