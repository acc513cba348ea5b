/*
 * Client-only setup on the mod bus for the wandering entities and bow. It binds one renderer
 * factory to each of four entity types. During client setup it also registers two item properties
 * on WANDERING_BOW, named pulling and pull, whose float values the item's model overrides can
 * read.
 */
package com.example.reliefstation.ModEvent;

import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.entity.client.WanderingArrowRenderer;
import com.example.reliefstation.entity.client.WanderingCreeperRenderer;
import com.example.reliefstation.entity.client.WanderingSkeletonRenderer;
import com.example.reliefstation.entity.client.WanderingZombieRenderer;
import com.example.reliefstation.items.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WanderingEntityClientEvents {
    private WanderingEntityClientEvents() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.WANDERING_ARROW.get(), WanderingArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.WANDERING_ZOMBIE.get(), WanderingZombieRenderer::new);
        event.registerEntityRenderer(ModEntities.WANDERING_SKELETON.get(), WanderingSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntities.WANDERING_CREEPER.get(), WanderingCreeperRenderer::new);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs this block on the main thread after the parallel setup phase, so the
        // property registration stays off the setup worker threads.
        event.enqueueWork(() -> {
            ItemProperties.register(
                    ModItems.WANDERING_BOW.get(),
                    new ResourceLocation("pulling"),
                    (stack, level, entity, seed) -> entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F
            );

            ItemProperties.register(
                    ModItems.WANDERING_BOW.get(),
                    new ResourceLocation("pull"),
                    (stack, level, entity, seed) -> {
                        if (entity == null) return 0.0F;
                        // Elapsed ticks over 20, with no clamp. For example, if m_41779_ gives
                        // 72000 and m_21212_ gives 71990, the result is 10/20 = 0.5.
                        return (float)(stack.m_41779_() - entity.m_21212_()) / 20.0F;
                    }
            );
        });
    }
}
