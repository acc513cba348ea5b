/*
 * Boots the mod. The constructor registers the server config, the common-setup and creative-tab
 * listeners, and the content registers on the mod event bus (items, effects, sounds, creative
 * tabs, blocks, fluid types, fluids, menus, villagers, entities, dev tools). It also registers
 * tool tiers, the network messages and GeckoLib. Later work is driven by bus events: common setup
 * logs config values and the item set, and the client-only ClientModEvents sets render layers for
 * the custom fluids and registers bucket color handlers. ConfigLoader refreshes the shared static
 * item set whenever this mod's config fires an event, and the rest of the mod reads that set
 * through getReliefStationItems.
 */
package com.example.reliefstation;

import com.example.reliefstation.Menus.ModMenus;
import com.example.reliefstation.ModCreative.ModCreatives;
import com.example.reliefstation.ModEffect.ModeffectRegister;
import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;
import com.example.reliefstation.Network.NetworkHandler;
import com.example.reliefstation.blocks.ModBlocks;
import com.example.reliefstation.devtools.DevTools;
import com.example.reliefstation.entity.ModEntities;
import com.example.reliefstation.fluid.ModFluidTypes;
import com.example.reliefstation.fluid.ModFluids;
import com.example.reliefstation.items.ModItems;
import com.example.reliefstation.items.ModToolTiers;
import com.example.reliefstation.villager.ModVillager;
import com.mojang.logging.LogUtils;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.model.DynamicFluidContainerModel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

// 模组主类，赋予唯一ID并标记为Forge模组
@Mod("relief_station")
public class ReliefStation {


    public static final String MODID = "relief_station";// 定义模组唯一标识符
    // 初始化日志记录器，用于模组日志输出
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Starts from Config.getDefaultItems(). ConfigLoader replaces it with a new set, rather than
     * mutating it, whenever this mod's config loads.
     */
    private static Set<Item> reliefStationItems = Config.getDefaultItems();

    // 模组主类构造函数：Forge 框架入口点
    public ReliefStation(FMLJavaModLoadingContext context)
    {
        // 获取模组事件总线，用于注册事件监听器
        IEventBus modEventBus = context.getModEventBus();
        // 注册服务器配置文件
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        // 注册通用设置方法到事件总线（初始化核心数据）
        modEventBus.addListener(this::commonSetup);
        // The deferred registers and helper register calls attach to the mod bus here.
        // ModToolTiers.register() takes no bus, fluid types are registered ahead of fluids, and
        // menus fetch the bus through FMLJavaModLoadingContext.get() instead of the context
        // parameter. MinecraftForge.EVENT_BUS.register(this) is what delivers ServerStartingEvent
        // to onServerStarting; commonSetup and addCreative are added as mod-bus listeners instead.
        ModItems.ITEMS.register(modEventBus);
        // 注册自定义工具材质（核心方法调用！）
        ModToolTiers.register();
        // 注册药水效果
        ModeffectRegister.MOBEFFECTS.register(modEventBus);
        // 音效
        ModSounds.register(modEventBus);
        // 创造模式面板
        ModCreatives.CREATIVE_MODE_TABS.register(modEventBus);
        // 注册当前对象为 Forge 事件监听器（用于服务端事件）
        MinecraftForge.EVENT_BUS.register(this);
        // 注册网络
        NetworkHandler.registerMessages();
        // 注册方块
        ModBlocks.BLOCKS.register(modEventBus); // 注册自定义流体方块;
        // 注册自定义流体类型到事件总线
        ModFluidTypes.register(modEventBus);
        // 注册主流体对象到事件总线（此时类型已注册，引用有效）
        ModFluids.register(modEventBus);
        // 注册菜单
        ModMenus.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // 注册村民
        ModVillager.register(modEventBus);
        //实体
        ModEntities.ENTITY_TYPES.register(modEventBus);

        // 开发工具
        DevTools.register(modEventBus);


        // 监听其它游戏事件
        modEventBus.addListener(this::addCreative);//对创造tab的监听

        // 初始化 GeckoLib 库（必须步骤，需在主类构造函数中调用）
        GeckoLib.initialize();
    }

    // 通用设置方法：在模组初始化阶段执行，处理配置和日志输出
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // 输出自定义日志
        LOGGER.info("HELLO FROM COMMON SETUP");
        // 条件日志输出
        if (Config.logDirtBlock)
            // 记录泥土方块的注册名
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
        // Plain string concatenation of the configured introduction and number. The item list
        // logged next is whatever the static field holds at common setup time: the defaults,
        // unless ConfigLoader has already run.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // 记录从配置文件加载的物品列表
        reliefStationItems.forEach(item -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // 监听创造模式物品栏事件（当前未实现具体逻辑）
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
    }

    // 对外提供物品集合访问
    public static Set<Item> getReliefStationItems() {
        // Returns the field itself. A later config load reassigns the field, so callers should
        // call this again rather than keep the returned set.
        return reliefStationItems;
    }

    // 服务端启动事件监听器：服务器启动时触发
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // 记录服务器启动日志
        LOGGER.info("HELLO from server starting");
    }


    // 客户端模组事件处理器：仅在客户端环境注册
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        // 客户端初始化事件监听器：客户端启动时触发
        // 该事件在模组加载完成后，客户端开始运行阶段执行
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // 记录客户端初始化日志
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // 记录当前游戏的玩家名
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
            // 配置流体渲染层
            event.enqueueWork(() -> {
                // 设置水源在半透明渲染层显示
                ItemBlockRenderTypes.setRenderLayer(ModFluids.SOURCE_BLOOD_WATER.get(), RenderType.m_110466_());
                // 设置流动水在半透明渲染层显示
                ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_BLOOD_WATER.get(), RenderType.m_110466_());
                // 同样设置脓水渲染层
                ItemBlockRenderTypes.setRenderLayer(ModFluids.SOURCE_PUS_WATER.get(), RenderType.m_110466_());
                // enqueueWork runs these calls on the main thread after the parallel setup phase.
                // The blood and pus fluids, source and flowing alike, all get the same render
                // type.
                ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_PUS_WATER.get(), RenderType.m_110466_());
            });

        }
        // 注册物品颜色处理器：客户端初始化阶段执行
        // 该方法为动态流体容器模型注册颜色处理逻辑，使桶的颜色随流体类型变化
        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            // 为动态流体容器模型注册颜色处理器
            // 参数说明：
            // 1. new DynamicFluidContainerModel.Colors() - 颜色处理器实例，用于获取流体颜色
            // 2. ModItems.BLOOD_WATER_BUCKET.get(), ModItems.PUS_WATER_BUCKET.get() - 需要应用该颜色处理器的物品列表
            event.register(new DynamicFluidContainerModel.Colors(),
                    // re-add a custom bucket for each fluid:
                    // 为每种流体重新添加自定义桶（确保不同流体桶使用正确的颜色）
                    ModItems.BLOOD_WATER_BUCKET.get(), ModItems.PUS_WATER_BUCKET.get());
        }
    }
    // 配置加载器：处理配置文件加载事件
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ConfigLoader
    {
        // 配置加载事件监听器：配置加载时触发
        @SubscribeEvent
        public static void onConfigLoad(ModConfigEvent event) {
            // 只处理当前模组的配置
            if (!event.getConfig().getModId().equals(MODID)) return;
            // 查询配置中的物品
            reliefStationItems = Config.getLoadedItems();

            // ModConfigEvent covers both loading and reloading, so the set is refreshed on each of
            // them after the mod-id filter. The log shows the count and registry names of the new
            // set.
            LOGGER.info("救济站物品列表已更新 (共{}项): {}",
                    reliefStationItems.size(),
                    reliefStationItems.stream()
                            .map(ForgeRegistries.ITEMS::getKey)
                            .toList());
        }
    }

}
