/* Stands in for Fabric Loader's ClientModInitializer (not served here): the client entrypoint that
 * fabric.mod.json names, called once by the start (net.minecraft.client.main.Main). */
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
