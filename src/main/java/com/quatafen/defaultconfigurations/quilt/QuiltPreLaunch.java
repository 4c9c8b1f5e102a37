/*
 * Quilt pre-launch entrypoint that hands the game directory to DefaultsRuntime.run before the game
 * itself starts.
 */
package com.quatafen.defaultconfigurations.quilt;

import com.quatafen.defaultconfigurations.core.runtime.DefaultsRuntime;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.QuiltLoader;
import org.quiltmc.loader.api.entrypoint.PreLaunchEntrypoint;

public final class QuiltPreLaunch implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch(ModContainer mod) {
        // The game directory comes from QuiltLoader, not from the mod container parameter.
        DefaultsRuntime.run(QuiltLoader.getGameDir());
    }
}
