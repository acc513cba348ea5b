// Stand-in for net.minecraft.world.inventory.MenuType (host class; not the real code).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
    }

    public T create(int containerId, Inventory inventory) {
        return constructor.create(containerId, inventory);
    }

    /** Client side: builds the menu from the extra data the server wrote when opening it. */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        return constructor.create(containerId, inventory, extraData);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);

        /** Forge's IContainerFactory redeclares this abstract and implements the two-argument form. */
        default T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
            return create(containerId, inventory);
        }
    }
}
