/*
 * Mirrors the defaults tree into the game root without overwriting anything. install walks the
 * defaults directory, recreates each subdirectory under the game root and copies each regular file
 * only when nothing exists at the same relative path, so config/a.toml under the defaults lands at
 * config/a.toml under the game root. Symbolic links and platform metadata files are skipped, and
 * every target path must stay inside its root. Each failure for a single entry is logged and the
 * walk continues.
 */
package com.quatafen.defaultconfigurations.core.runtime;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FileInstaller {
    private static final Logger LOGGER = Logger.getLogger(FileInstaller.class.getName());
    /**
     * Matched by file name only, so these are skipped at any depth.
     */
    private static final Set<String> PLATFORM_FILES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(".DS_Store", "Thumbs.db", "desktop.ini")));

    private FileInstaller() {
    }

    public static void install(Path defaultsRoot, Path gameRoot) throws IOException {
        // No FOLLOW_LINKS option is passed, so linked entries reach visitFile as links instead of
        // being followed.
        Files.walkFileTree(defaultsRoot, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult preVisitDirectory(Path directory, BasicFileAttributes attributes) {
                // The defaults root itself maps to the game root, which already exists.
                if (!directory.equals(defaultsRoot)) {
                    Path relative = defaultsRoot.relativize(directory);
                    createDirectory(gameRoot, relative);
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) {
                Path relative = defaultsRoot.relativize(file);
                if (attributes.isSymbolicLink()) {
                    LOGGER.warning("Skipped symbolic link in default configurations: " + relative);
                    return FileVisitResult.CONTINUE;
                }
                if (!attributes.isRegularFile() || PLATFORM_FILES.contains(relative.getFileName().toString())) {
                    return FileVisitResult.CONTINUE;
                }
                copyIfAbsent(defaultsRoot, gameRoot, relative);
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exception) {
                LOGGER.log(Level.SEVERE, "Could not inspect default configuration entry: " + safeRelative(defaultsRoot, file),
                        exception);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private static void createDirectory(Path gameRoot, Path relative) {
        Path destination = resolveInside(gameRoot, relative);
        if (destination == null) {
            return;
        }
        try {
            Files.createDirectories(destination);
        } catch (IOException exception) {
            LOGGER.log(Level.SEVERE, "Could not create destination directory: " + relative, exception);
        }
    }

    private static void copyIfAbsent(Path defaultsRoot, Path gameRoot, Path relative) {
        Path destination = resolveInside(gameRoot, relative);
        // Checked without following links, so an existing link at the destination also counts as
        // present and is left alone.
        if (destination == null || Files.exists(destination, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        Path source = defaultsRoot.resolve(relative).normalize();
        if (!source.startsWith(defaultsRoot)) {
            LOGGER.warning("Rejected source path outside defaults directory: " + relative);
            return;
        }
        try {
            Path parent = destination.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            // Without REPLACE_EXISTING this throws if the destination appeared after the check
            // above, and that exception is logged like any other copy failure.
            Files.copy(source, destination);
            LOGGER.info("Installed missing configuration file: " + relative);
        } catch (IOException exception) {
            LOGGER.log(Level.SEVERE, "Could not install configuration file: " + relative, exception);
        }
    }

    // Returns null when the resolved path would leave the given root.
    private static Path resolveInside(Path root, Path relative) {
        Path destination = root.resolve(relative).normalize();
        // Path.startsWith compares whole name elements, so a relative such as ../other, which
        // normalizes to a sibling of root, is rejected.
        if (!destination.startsWith(root)) {
            LOGGER.warning("Rejected destination outside game directory: " + relative);
            return null;
        }
        return destination;
    }

    /**
     * Used only for log text. relativize throws IllegalArgumentException when the two paths cannot
     * be related, such as one absolute and one relative, and the full entry is returned instead.
     */
    private static Path safeRelative(Path root, Path entry) {
        try {
            return root.relativize(entry);
        } catch (IllegalArgumentException exception) {
            return entry;
        }
    }
}
