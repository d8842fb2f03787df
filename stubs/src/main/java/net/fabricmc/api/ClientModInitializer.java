// Stand-in for the Fabric loader / Fabric API, written from the mod's calls; not their code.
package net.fabricmc.api;

/** The client entrypoint of a mod. */
public interface ClientModInitializer {
    void onInitializeClient();
}
