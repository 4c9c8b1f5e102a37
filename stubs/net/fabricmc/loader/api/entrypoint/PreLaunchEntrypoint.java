// Stand-in for Fabric Loader, which supplies this type at run time; it never ships in the mod jar.
package net.fabricmc.loader.api.entrypoint;

public interface PreLaunchEntrypoint {
    void onPreLaunch();
}
