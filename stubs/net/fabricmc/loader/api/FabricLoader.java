// Stand-in for the Fabric loader's API. The game directory is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

import net.fabricmc.loader.Launch;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game directory's config folder, created when missing. */
    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }

    /** Instantiates the classes that fabric.mod.json lists under this entrypoint key. */
    public List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> list = new ArrayList<>();
        // Each call builds new instances, whereas the Fabric loader creates each entrypoint once.
        for (JsonElement name : Launch.METADATA.getAsJsonObject("entrypoints").getAsJsonArray(key))
            list.add(Class.forName(name.getAsString()).getConstructor().newInstance());
        return list;
    }
}
