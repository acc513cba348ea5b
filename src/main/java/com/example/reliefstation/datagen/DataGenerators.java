/*
 * Adds the mod's data providers when Forge fires GatherDataEvent on the mod event bus. Asset
 * providers (block states, item models, English and Chinese language files) run only when the
 * event includes client data, and the data providers (block, entity-type and POI tags, recipes and
 * loot tables) only when it includes server data. The three tag providers share the one registry
 * lookup future from the event.
 */
package com.example.reliefstation.datagen;

import com.example.reliefstation.datagen.loot.BlocksLoottableProvider;
import com.example.reliefstation.datagen.loot.ModChestLootTables;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 数据生成入口：把 datagen/ 下的所有提供器加入生成器
@Mod.EventBusSubscriber(modid = "relief_station", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // This future is handed on unresolved; the tag providers wait on it when they run.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeClient(), new ModBlockstateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModEnusLangProvider(output));
        generator.addProvider(event.includeClient(), new ModZhcnlangprovider(output));

        generator.addProvider(event.includeServer(), new ModBlocktagsProviders(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagsProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModPoiTypeTagsProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModRecipesProvider(output));
        // Set.of() names no loot table that must exist; each of the two sub-providers is paired
        // with the context parameter set its tables are validated against.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(BlocksLoottableProvider::new, LootContextParamSets.f_81421_),
                new LootTableProvider.SubProviderEntry(ModChestLootTables::new, LootContextParamSets.f_81411_))));
    }
}
