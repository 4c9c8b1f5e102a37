// Stand-in for NeoForge's FML, which supplies this type at run time; it never ships in the mod jar.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    // The game directory that the launch was given, else the working directory.
    public Path get() {
        return Path.of(System.getProperty("gameDir", ""));
    }
}
