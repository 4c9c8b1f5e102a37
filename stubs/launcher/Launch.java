// Stand-in for the start of Fabric, Quilt and NeoForge: only the loader's part that this mod needs.
// It never ships in the mod jar. Arguments: fabric|quilt|neoforge GAME_DIRECTORY
package launcher;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.toml.TomlMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.stream.Stream;

import net.neoforged.fml.common.Mod;
import org.quiltmc.loader.api.ModContainer;

public final class Launch {
    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        // The stand-in loaders answer this game directory.
        System.setProperty("gameDir", args[1]);
        switch (args[0]) {
            case "fabric":
                JsonNode fabric = new ObjectMapper().readTree(metadata("fabric.mod.json"));
                // Each entry works only as a plain class name; Fabric also accepts objects and
                // field or method references.
                for (JsonNode entrypoint : fabric.required("entrypoints").required("preLaunch")) {
                    ((net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint) create(Class.forName(entrypoint.asText())))
                            .onPreLaunch();
                }
                break;
            case "quilt":
                JsonNode quilt = new ObjectMapper().readTree(metadata("quilt.mod.json")).required("quilt_loader");
                // Takes one class name, though Quilt also allows a list here.
                String entrypoint = quilt.required("entrypoints").required("pre_launch").asText();
                ((org.quiltmc.loader.api.entrypoint.PreLaunchEntrypoint) create(Class.forName(entrypoint)))
                        .onPreLaunch(new ModContainer() {
                        });
                break;
            case "neoforge":
                URL toml = metadata("META-INF/neoforge.mods.toml");
                String modId = new TomlMapper().readTree(toml).required("mods").required(0).required("modId").asText();
                // Uses the no-argument constructor only; NeoForge can also pass arguments such as
                // the mod's event bus.
                create(modClass(toml, modId));
                break;
            default:
                throw new IllegalArgumentException("Unknown loader: " + args[0]);
        }
    }

    private static URL metadata(String name) throws FileNotFoundException {
        URL url = Launch.class.getClassLoader().getResource(name);
        if (url == null) {
            throw new FileNotFoundException("Missing loader metadata file: " + name);
        }
        return url;
    }

    private static Object create(Class<?> type) throws ReflectiveOperationException {
        return type.getDeclaredConstructor().newInstance();
    }

    // NeoForge finds the class whose @Mod value is the mod id among the classes beside the metadata.
    private static Class<?> modClass(URL toml, String modId) throws Exception {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext();) {
                String name = root.relativize(it.next()).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Launch.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return type;
                }
            }
        }
        throw new IllegalStateException("No @Mod class for mod id " + modId);
    }
}
