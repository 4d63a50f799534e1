/*
 * Stands in for Fabric Loader's ClientModInitializer (Fabric Loader is not served here): the client
 * entrypoint that fabric.mod.json names. The start (net.minecraft.client.main.Main) calls it once.
 */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
