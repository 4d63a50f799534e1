/* The client entrypoint: joins the parts and holds the client options the menu edits (not saved). */
package dev.prisafen.client.fabric;

import dev.prisafen.client.media.PrisafenLyricsRenderer;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenLegacyKeys;

import net.fabricmc.api.ClientModInitializer;

import org.lwjgl.input.Keyboard;

public final class PrisafenFabricClient implements ClientModInitializer {
    public static boolean badgeEnabled = true;
    /** When off, the menu key needs Ctrl. */
    public static boolean clientMenuEnabled = true;
    public static boolean ownNametag;
    /** A PrisafenLegacyKeys name. */
    public static String menuKey = "RSHIFT";

    @Override
    public void onInitializeClient() {
        PrisafenHud.game = new PrisafenFabricGame();
        PrisafenLyricsRenderer.canvas = PrisafenFabricCanvas.INSTANCE;
    }

    public static int menuKeyCode() {
        return PrisafenLegacyKeys.code(menuKey);
    }

    /** The label the game shows for a key; mouse buttons count from 1, as in the game's controls. */
    public static String keyName(String name) {
        int code = PrisafenLegacyKeys.code(name);
        return code == 0 ? "NONE" : code < 0 ? "Button " + (code + 101) : Keyboard.getKeyName(code);
    }
}
