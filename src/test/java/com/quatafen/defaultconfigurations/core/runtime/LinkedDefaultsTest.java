/*
 * Checks that DefaultsRuntime.run refuses a defaults folder that is a symbolic link to a folder
 * outside the game folder: it logs exactly one published record, at SEVERE, and copies nothing
 * into the game folder.
 */
package com.quatafen.defaultconfigurations.core.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs in a process of its own: DefaultsRuntime works once per process.
class LinkedDefaultsTest {
    /**
     * Held in a static field because java.util.logging keeps loggers only weakly; otherwise the
     * handler added below could be lost with a collected logger.
     */
    private static final Logger LOGGER = Logger.getLogger(DefaultsRuntime.class.getName());

    @Test
    void refusesADefaultsFolderThatIsASymbolicLink(@TempDir Path temp) throws IOException {
        Path game = Files.createDirectory(temp.resolve("game"));
        Path elsewhere = Files.createDirectory(temp.resolve("elsewhere"));
        Files.writeString(elsewhere.resolve("options.txt"), "default");
        Files.createSymbolicLink(game.resolve("default configurations"), elsewhere);
        List<Level> levels = new ArrayList<>();
        // Records each published level instead of writing it out; the handler is never removed, so
        // it relies on the separate process.
        LOGGER.addHandler(new StreamHandler() {
            @Override
            public synchronized void publish(LogRecord record) {
                levels.add(record.getLevel());
            }
        });

        DefaultsRuntime.run(game);

        assertEquals(List.of(Level.SEVERE), levels);
        assertFalse(Files.exists(game.resolve("options.txt")));
    }
}
