/*
 * Runs DefaultsRuntime with the game directory during Fabric's pre-launch phase, before the game
 * starts.
 */
package com.quatafen.defaultconfigurations.fabric;

import com.quatafen.defaultconfigurations.core.runtime.DefaultsRuntime;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

public final class FabricPreLaunch implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch() {
        // The game directory comes from the Fabric loader singleton.
        DefaultsRuntime.run(FabricLoader.getInstance().getGameDir());
    }
}
