// Stand-in for Fabric Loader, which supplies this type at run time; it never ships in the mod jar.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    // The game directory that the launch was given, else the working directory.
    public Path getGameDir() {
        return Path.of(System.getProperty("gameDir", ""));
    }
}
