/*
 * Runs launcher.Launch with the loader name that a subclass passes in and a temporary game folder.
 * It then checks what the mod's start copied into the game folder from its defaults folder.
 */
package com.quatafen.defaultconfigurations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import launcher.Launch;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the mod through one loader's start; each loader's test runs in a process of its own.
abstract class StartTestBase {
    private final String loader;

    StartTestBase(String loader) {
        this.loader = loader;
    }

    @Test
    void installsMissingDefaultsWithTheirFoldersAndLeavesExistingFiles(@TempDir Path game) throws Exception {
        // Creates game/default configurations/config/nested; the two getParent calls give back the
        // defaults folder.
        Path defaults = Files.createDirectories(game.resolve("default configurations/config/nested"))
                .getParent().getParent();
        Files.createDirectory(defaults.resolve("empty"));
        Files.writeString(defaults.resolve("config/nested/a.toml"), "a = 1");
        Files.writeString(defaults.resolve("options.txt"), "default");
        // An existing file that the run must leave as it is, even though a default with the same
        // name exists.
        Files.writeString(game.resolve("options.txt"), "mine");

        Launch.main(new String[] {loader, game.toString()});

        assertEquals("a = 1", Files.readString(game.resolve("config/nested/a.toml")));
        assertTrue(Files.isDirectory(game.resolve("empty")));
        assertEquals("mine", Files.readString(game.resolve("options.txt")));
    }
}
