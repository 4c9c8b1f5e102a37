/*
 * Checks that the first DefaultsRuntime.run on a bare game folder creates only an empty defaults
 * folder. It also checks that a second run in the same process copies nothing, even once a default
 * exists.
 */
package com.quatafen.defaultconfigurations.core.runtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs in a process of its own: DefaultsRuntime works once per process.
class FirstLaunchTest {
    @Test
    void createsAnEmptyDefaultsFolderAndRunsOncePerProcess(@TempDir Path game) throws IOException {
        DefaultsRuntime.run(game);

        Path defaults = game.resolve("default configurations");
        assertArrayEquals(new String[] {"default configurations"}, game.toFile().list());
        assertArrayEquals(new String[0], defaults.toFile().list());

        Files.writeString(defaults.resolve("options.txt"), "default");
        // Has no effect because this process already ran once, so options.txt stays absent.
        DefaultsRuntime.run(game);

        assertFalse(Files.exists(game.resolve("options.txt")));
    }
}
