/*
 * The mod's start (the client entrypoint named in fabric.mod.json). onInitializeClient joins the
 * parts: the shared HUD gets its game, the lyrics renderer its canvas. It also holds the client
 * options that the menu edits (badge, client menu, own name tag, menu key) and turns key names
 * into the labels the game shows. Nothing is saved: every start begins from these defaults.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.media.PrisafenLyricsRenderer;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenLegacyKeys;

import net.fabricmc.api.ClientModInitializer;

import org.lwjgl.input.Keyboard;

public final class PrisafenFabricClient implements ClientModInitializer {
    public static boolean badgeEnabled = true;
    /** When off, the menu key opens the menu only together with Ctrl. */
    public static boolean clientMenuEnabled = true;
    public static boolean ownNametag;
    /** The menu key as a PrisafenLegacyKeys name. */
    public static String menuKey = "RSHIFT";

    @Override
    public void onInitializeClient() {
        PrisafenHud.game = new PrisafenFabricGame();
        PrisafenLyricsRenderer.canvas = PrisafenFabricCanvas.INSTANCE;
    }

    public static int menuKeyCode() {
        return PrisafenLegacyKeys.code(menuKey);
    }

    /** The label the game shows for a key name: mouse buttons count from 1, as the game's own controls list does. */
    public static String keyName(String name) {
        int code = PrisafenLegacyKeys.code(name);
        return code == 0 ? "NONE" : code < 0 ? "Button " + (code + 101) : Keyboard.getKeyName(code);
    }
}
