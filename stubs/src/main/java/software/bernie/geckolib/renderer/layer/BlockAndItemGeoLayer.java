// Stand-in for software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer (host class; not the real code).
package software.bernie.geckolib.renderer.layer;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class BlockAndItemGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public BlockAndItemGeoLayer(GeoRenderer<T> renderer) { super(renderer); }

    protected ItemStack getStackForBone(GeoBone bone, T animatable) { return null; }

    /**
     * Returns null here, where GeckoLib's default gives ItemDisplayContext.NONE.
     */
    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) { return null; }
}
