/*
 * Installs bundled default configuration files into the game directory at most once per process.
 * run normalizes the game directory, makes sure its "default configurations" subdirectory exists
 * as a real directory, then passes both paths to FileInstaller. An IOException from either step is
 * logged rather than thrown.
 */
package com.quatafen.defaultconfigurations.core.runtime;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DefaultsRuntime {
    private static final Logger LOGGER = Logger.getLogger(DefaultsRuntime.class.getName());
    private static final String DEFAULTS_DIRECTORY = "default configurations";
    /**
     * Set before any work is done, so a failed run is not retried by later calls.
     */
    private static final AtomicBoolean STARTED = new AtomicBoolean();

    private DefaultsRuntime() {
    }

    public static void run(Path gameDirectory) {
        // Only the first call does any work.
        if (!STARTED.compareAndSet(false, true)) {
            return;
        }
        // FileInstaller checks paths with startsWith, which relies on this root being absolute and
        // normalized.
        Path gameRoot = gameDirectory.toAbsolutePath().normalize();
        Path defaultsRoot = gameRoot.resolve(DEFAULTS_DIRECTORY).normalize();
        try {
            prepareDefaultsDirectory(defaultsRoot);
            FileInstaller.install(defaultsRoot, gameRoot);
        } catch (IOException exception) {
            LOGGER.log(Level.SEVERE, "Default configuration setup failed", exception);
        }
    }

    private static void prepareDefaultsDirectory(Path defaultsRoot) throws IOException {
        // A dangling link does not count as missing here, so it reaches the symbolic-link check
        // below and is rejected.
        if (Files.notExists(defaultsRoot, LinkOption.NOFOLLOW_LINKS)) {
            Files.createDirectories(defaultsRoot);
            LOGGER.info("Created default configuration directory: " + defaultsRoot.getFileName());
            return;
        }
        // A symbolic link or a non-directory entry is not accepted as the defaults directory.
        if (Files.isSymbolicLink(defaultsRoot) || !Files.isDirectory(defaultsRoot, LinkOption.NOFOLLOW_LINKS)) {
            throw new IOException("Default configuration path is not a directory: " + defaultsRoot);
        }
    }
}
