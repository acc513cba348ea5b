// Stand-in for net.minecraft.tags.TagKey (host class; not the real code).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    /** "registry id|tag id" -> resolved entry ids. */
    private static volatile Map<String, Set<ResourceLocation>> loaded = Map.of();

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + "|" + location, k -> new TagKey<>(registry, location));
    }

    public boolean contains(ResourceLocation id) {
        return id != null && loaded.getOrDefault(registry.location() + "|" + location, Set.of()).contains(id);
    }

    /** Reads every data/<ns>/tags/<registry dir>/**.json on the classpath (directories and jars). */
    public static synchronized void loadAll() {
        Map<String, List<String>> raw = new HashMap<>();
        Set<String> jars = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            if (entry.endsWith(".jar")) jars.add(entry);
        }
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources("data");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    jars.add(Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()).toString());
                } else if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path p : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                            read(raw, root.relativize(p).toString().replace('\\', '/'), Files.readString(p));
                        }
                    }
                }
            }
            for (String path : jars) {
                if (!Files.isRegularFile(Paths.get(path))) continue;
                try (JarFile jar = new JarFile(path)) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith("data/") && e.getName().endsWith(".json")) {
                            try (InputStream in = jar.getInputStream(e)) {
                                read(raw, e.getName().substring(5), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Set<ResourceLocation>> resolved = new HashMap<>();
        for (String key : raw.keySet()) resolve(key, raw, resolved, new HashSet<>());
        loaded = resolved;
    }

    private static void read(Map<String, List<String>> raw, String rel, String json) {
        String[] parts = rel.split("/");
        if (parts.length < 4 || !parts[1].equals("tags")) return;
        int d = parts[2].equals("worldgen") ? 4 : 3;
        if (parts.length <= d) return;
        String dir = String.join("/", Arrays.copyOfRange(parts, 2, d));
        String registry = switch (dir) {
            case "blocks" -> "block";
            case "items" -> "item";
            case "entity_types" -> "entity_type";
            case "fluids" -> "fluid";
            case "game_events" -> "game_event";
            default -> dir;
        };
        String path = String.join("/", Arrays.copyOfRange(parts, d, parts.length));
        String key = new ResourceLocation(registry) + "|" + parts[0] + ":" + path.substring(0, path.length() - 5);
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        List<String> entries = raw.computeIfAbsent(key, k -> new ArrayList<>());
        if (obj.has("replace") && obj.get("replace").getAsBoolean()) entries.clear();
        for (JsonElement e : obj.getAsJsonArray("values")) {
            // Object entries keep only their id and the required flag is never read, so optional
            // entries count like plain ones. No id is checked against its registry. The real tag
            // loader skips missing optional entries and rejects a tag that has a missing required
            // one.
            entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
        }
    }

    private static Set<ResourceLocation> resolve(String key, Map<String, List<String>> raw,
                                                 Map<String, Set<ResourceLocation>> done, Set<String> visiting) {
        Set<ResourceLocation> out = done.get(key);
        if (out != null) return out;
        out = new LinkedHashSet<>();
        if (!visiting.add(key)) return out;
        String registry = key.substring(0, key.indexOf('|'));
        for (String entry : raw.getOrDefault(key, List.of())) {
            if (entry.startsWith("#")) {
                out.addAll(resolve(registry + "|" + new ResourceLocation(entry.substring(1)), raw, done, visiting));
            } else {
                out.add(new ResourceLocation(entry));
            }
        }
        done.put(key, out);
        return out;
    }
}
