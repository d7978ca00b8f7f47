/* Stand-in for the host (Fabric Loader): ModInitializer, the main entrypoint of a mod. */
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
