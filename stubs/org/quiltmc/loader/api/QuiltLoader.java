// Stand-in for Quilt Loader, which supplies this type at run time; it never ships in the mod jar.
package org.quiltmc.loader.api;

import java.nio.file.Path;

public final class QuiltLoader {
    private QuiltLoader() {
    }

    // The game directory that the launch was given, else the working directory.
    public static Path getGameDir() {
        return Path.of(System.getProperty("gameDir", ""));
    }
}
