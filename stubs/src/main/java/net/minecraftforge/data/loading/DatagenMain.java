// Stand-in for net.minecraftforge.data.loading.DatagenMain (stand-in's data-run launcher; not the real code).
package net.minecraftforge.data.loading;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Data run: loads the mod, posts GatherDataEvent with a generator on args[0] and runs its providers. */
public final class DatagenMain {
    private static final Logger LOGGER = LoggerFactory.getLogger(DatagenMain.class);

    public static void main(String[] args) {
        if (args.length < 1) throw new IllegalArgumentException("usage: DatagenMain <output folder>");
        Path out = Path.of(args[0]).toAbsolutePath();
        ModLoader.load(false);
        DataGenerator generator = new DataGenerator(out);
        // This lookup holds no registries; Forge datagen passes the game's registries.
        HolderLookup.Provider lookup = new HolderLookup.Provider() {};
        ModLoader.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(lookup), true, true));
        int written = generator.run();
        LOGGER.info("Data generation wrote {} files to {}", written, out);
    }
}
