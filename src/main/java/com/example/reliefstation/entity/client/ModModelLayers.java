/*
 * Holds one shared model layer location, relief_station:wandering_villager_layer, with the layer
 * name main.
 */
package com.example.reliefstation.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation WANDERING_VILLAGER_LAYER = new ModelLayerLocation(
            new ResourceLocation("relief_station", "wandering_villager_layer"), "main");
}
