/*
 * Runs the defaults installation from the mod constructor, passing the game directory reported by
 * the NeoForge loader.
 */
package com.quatafen.defaultconfigurations.neoforge;

import com.quatafen.defaultconfigurations.core.runtime.DefaultsRuntime;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

@Mod("defaultconfigurations")
public final class NeoForgeEntrypoint {
    public NeoForgeEntrypoint() {
        DefaultsRuntime.run(FMLPaths.GAMEDIR.get());
    }
}
