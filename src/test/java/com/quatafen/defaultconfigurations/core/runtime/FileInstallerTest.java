/*
 * Checks that FileInstaller.install, copying from the defaults folder into the game folder, leaves
 * out symbolic links to a file and to a folder outside the game folder, and leaves out .DS_Store,
 * Thumbs.db and desktop.ini, including one in a subfolder.
 */
package com.quatafen.defaultconfigurations.core.runtime;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileInstallerTest {
    @Test
    void skipsSymbolicLinksAndPlatformFiles(@TempDir Path temp) throws IOException {
        Path game = Files.createDirectory(temp.resolve("game"));
        Path defaults = Files.createDirectories(game.resolve("default configurations/sub")).getParent();
        Path elsewhere = Files.createDirectory(temp.resolve("elsewhere"));
        Files.writeString(elsewhere.resolve("linked.txt"), "linked");
        Files.createSymbolicLink(defaults.resolve("file link"), elsewhere.resolve("linked.txt"));
        Files.createSymbolicLink(defaults.resolve("folder link"), elsewhere);
        for (String name : new String[] {".DS_Store", "sub/Thumbs.db", "desktop.ini"}) {
            Files.writeString(defaults.resolve(name), "platform");
        }

        FileInstaller.install(defaults, game);

        for (String name : new String[] {"file link", "folder link", ".DS_Store", "sub/Thumbs.db", "desktop.ini"}) {
            // NOFOLLOW_LINKS checks the name itself, so a link recreated in the game folder fails
            // the test instead of being followed to its target.
            assertFalse(Files.exists(game.resolve(name), LinkOption.NOFOLLOW_LINKS), name);
        }
    }
}
