/*
 * Renders held items on two named model bones. The right_hand_item bone shows m_21205_ and the
 * left_hand_item bone shows m_21206_, each with the matching third-person hand transform.
 */
package com.example.reliefstation.entity.client;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class HeldItemGeoLayer<T extends LivingEntity & GeoEntity> extends BlockAndItemGeoLayer<T> {
    public HeldItemGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    @Override
    protected ItemStack getStackForBone(GeoBone bone, T animatable) {
        // Any other bone gets ItemStack.f_41583_. A stack for which m_41619_ is true is returned
        // as null, so such bones get no stack.
        ItemStack heldStack = switch (bone.getName()) {
            case "right_hand_item" -> animatable.m_21205_();
            case "left_hand_item" -> animatable.m_21206_();
            default -> ItemStack.f_41583_;
        };

        return heldStack.m_41619_() ? null : heldStack;
    }

    @Override
    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) {
        // Only left_hand_item uses the left-hand transform. Every other bone, including
        // right_hand_item, uses the right-hand one.
        return bone.getName().equals("left_hand_item")
                ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND
                : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
    }
}
