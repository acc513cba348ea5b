// Stand-in for net.minecraft.server.MinecraftServer (host class; not the real code).
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The one server. Host actions: {@link #start()}, {@link #tickServer()}, {@link #runCommand},
 * {@link #getPlayerList()} (login / logout / respawn).
 */
public class MinecraftServer {
    private static final Pattern DIMENSION_FILE = Pattern.compile("data/([^/]+)/dimension/(.+)\\.json");

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    /**
     * Starts the server after the mod is loaded: tags, the overworld plus one level per
     * data/<ns>/dimension/*.json on the classpath, the server config, then ServerAboutToStartEvent,
     * RegisterCommandsEvent and ServerStartingEvent.
     */
    public static MinecraftServer start() {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        TagKey.loadAll();
        server.addLevel(Level.f_46428_);
        for (ResourceLocation id : findDimensions()) server.addLevel(ResourceKey.m_135785_(Registries.f_256858_, id));
        Map<ResourceLocation, StructureTemplatePool> pools = new HashMap<>();
        for (String biome : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
            // These pools are empty objects for five village house pools only; Minecraft's
            // registry loads every pool, with its elements, from data.
            pools.put(new ResourceLocation("village/" + biome + "/houses"), new StructureTemplatePool());
        }
        server.registryAccess.put(Registries.TEMPLATE_POOL, pools);
        ModLoader.loadServerConfigs();
        net.minecraftforge.common.VillagerTradingManager.loadTrades(); // Forge posts VillagerTradesEvent here
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        // The command build context passed here is null, whereas Forge posts this event with a
        // working context.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher, Commands.CommandSelection.DEDICATED, null));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    /** Host action: adds an empty level for a dimension (what a dimension json in a data pack does). */
    public ServerLevel addLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d));
    }

    private static Set<ResourceLocation> findDimensions() {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                List<String> names = new ArrayList<>();
                URLConnection c = url.openConnection();
                if (c instanceof JarURLConnection jc) {
                    jc.setUseCaches(false);
                    try (JarFile jar = jc.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) names.add(e.nextElement().getName());
                    }
                } else {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        files.forEach(p -> names.add(data.getParent().relativize(p).toString().replace('\\', '/')));
                    }
                }
                for (String name : names) {
                    Matcher m = DIMENSION_FILE.matcher(name);
                    if (m.matches()) out.add(new ResourceLocation(m.group(1), m.group(2)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.f_46428_); }

    public PlayerList m_6846_() { return playerList; }
    public PlayerList getPlayerList() { return m_6846_(); }

    public RegistryAccess registryAccess() { return registryAccess; }

    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    /** Host action: one server tick: ServerTickEvent START, each level, each player (PlayerTickEvent START/END), ServerTickEvent END. */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        for (ServerLevel level : new ArrayList<>(levels.values())) level.tick();
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }

    /** Host action: the player types a command (a failure goes back to the player as a message). */
    public int runCommand(ServerPlayer player, String command) {
        return Commands.performPrefixedCommand(dispatcher, new CommandSourceStack(player), command);
    }
}
