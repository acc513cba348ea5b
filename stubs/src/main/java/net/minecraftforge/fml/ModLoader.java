// Stand-in for net.minecraftforge.fml.ModLoader (host class; not the real code).
package net.minecraftforge.fml;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** The stand-in's mod loader: one mod, loaded once per JVM; host actions for tests and the example main. */
public final class ModLoader {
    private static final String[] VANILLA_HOLDERS = {
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.entity.EntityType"};
    private static final String[] HOST_PACKAGES = {"net/minecraft/", "net/minecraftforge/", "com/mojang/", "software/bernie/"};
    private static final List<String> REGISTRY_ORDER = List.of("forge:fluid_type", "minecraft:block", "minecraft:fluid", "minecraft:item");

    private static boolean loaded;
    private static boolean client;
    private static String modId;
    private static FMLJavaModLoadingContext context;

    private ModLoader() {}

    /** Loads the mod and runs the lifecycle up to (client) setup; later calls return at once. */
    public static synchronized void load(boolean asClient) {
        if (loaded) return;
        client = asClient;
        ClassLoader cl = ModLoader.class.getClassLoader();
        List<Path> roots = new ArrayList<>();
        modId = readModsToml(cl, roots);
        for (String holder : VANILLA_HOLDERS) {
            try {
                Class.forName(holder, true, cl);
            } catch (ClassNotFoundException ignored) {
                // this holder is not part of the stand-in
            }
        }
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        // the mod's classes sit beside its mods.toml; failing that, in the class directories the class loader sees
        for (List<Path> tried : List.of(roots, classDirectories(cl))) {
            for (String name : scan(tried)) {
                Class<?> c;
                try {
                    // Every non-host class under the roots is loaded here, without being
                    // initialized, so any class that fails to link aborts the whole load. Forge
                    // finds @Mod and subscriber classes from its scan data and loads only those.
                    c = Class.forName(name, false, cl);
                } catch (ClassNotFoundException | LinkageError e) {
                    throw new IllegalStateException("cannot load mod class " + name, e);
                }
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && (modId == null || modId.equals(mod.value()))) {
                    modClass = c;
                    modId = mod.value();
                }
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            }
            if (modClass != null) break;
            subscribers.clear();
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class found for " + modId);

        context = new FMLJavaModLoadingContext(modId, new EventBus());
        ModLoadingContext.current = context;
        try {
            try {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                modClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("constructing " + modClass.getName() + " failed", e.getCause() != null ? e.getCause() : e);
        }
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            if (!Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
        }
        List<ForgeRegistry<?>> registries = ForgeRegistry.all();
        registries.sort(Comparator.comparingInt(r -> {
            int i = REGISTRY_ORDER.indexOf(r.getRegistryName().m_135827_() + ":" + r.getRegistryName().m_135815_());
            return i < 0 ? REGISTRY_ORDER.size() : i;
        }));
        for (ForgeRegistry<?> r : registries) post(new RegisterEvent(r));
        loadConfigs(ModConfig.Type.COMMON);
        if (client) loadConfigs(ModConfig.Type.CLIENT);
        post(new RegisterCapabilitiesEvent());
        post(new EntityAttributeCreationEvent());
        post(new FMLCommonSetupEvent());
        if (client) {
            post(new FMLClientSetupEvent());
            post(new RegisterKeyMappingsEvent());
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new RegisterColorHandlersEvent.Item());
            post(new RegisterDimensionSpecialEffectsEvent());
        }
        loaded = true;
    }

    /** Server start: builds each server config of the mod (defaults) and posts ModConfigEvent.Loading. */
    public static synchronized void loadServerConfigs() { loadConfigs(ModConfig.Type.SERVER); }

    private static void loadConfigs(ModConfig.Type type) {
        for (ModConfig config : ((ModLoadingContext) context).configs) {
            if (config.getType() != type) continue;
            config.getSpec().load();
            post(new ModConfigEvent.Loading(config));
        }
    }


    public static boolean isClient() { return client; }

    public static String getModId() { return modId; }

    public static IEventBus getModEventBus() { return context.getModEventBus(); }

    /** Posts an event on the mod bus, as the loader does at each lifecycle step. */
    public static boolean post(Event event) {
        return getModEventBus().post(event);
    }

    /** Finds the mod id in META-INF/mods.toml and remembers the classpath root holding it. */
    private static String readModsToml(ClassLoader cl, List<Path> roots) {
        Pattern idLine = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
        try {
            Enumeration<URL> urls = cl.getResources("META-INF/mods.toml");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                String id = null;
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null && id == null; ) {
                        Matcher m = idLine.matcher(line);
                        if (m.find()) id = m.group(1);
                    }
                }
                if (id == null) continue;
                String u = url.toString();
                if (u.startsWith("jar:file:")) roots.add(Paths.get(new URL(u.substring(4, u.indexOf("!/"))).toURI()));
                else if (u.startsWith("file:")) roots.add(Paths.get(url.toURI()).getParent().getParent());
                return id;
            }
        } catch (Exception e) {
            throw new IllegalStateException("reading META-INF/mods.toml failed", e);
        }
        return null;
    }

    private static List<Path> classDirectories(ClassLoader cl) {
        List<Path> dirs = new ArrayList<>();
        try {
            for (URL url : Collections.list(cl.getResources(""))) {
                if (url.getProtocol().equals("file")) dirs.add(Paths.get(url.toURI()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("listing class directories failed", e);
        }
        return dirs;
    }

    /** Names of the classes under the given roots (directories or jars), the host's packages left out. */
    private static List<String> scan(List<Path> roots) {
        List<String> names = new ArrayList<>();
        for (Path root : roots) {
            List<String> files = new ArrayList<>();
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> walk = Files.walk(root)) {
                        walk.filter(Files::isRegularFile).forEach(p -> files.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                    }
                } else {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        jar.stream().forEach(e -> files.add(e.getName()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String f : files) {
                if (!f.endsWith(".class") || f.endsWith("module-info.class") || f.endsWith("package-info.class")) continue;
                if (Arrays.stream(HOST_PACKAGES).anyMatch(f::startsWith)) continue;
                names.add(f.substring(0, f.length() - 6).replace('/', '.'));
            }
        }
        Collections.sort(names);
        return names;
    }
}
