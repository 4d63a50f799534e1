/*
 * Key names as the settings hold them (LWJGL 2 names, MOUSEn for mouse buttons, NONE) turned into
 * the game's key codes, where mouse button n is n - 100, and polled.
 */
package dev.prisafen.client.mods;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class PrisafenLegacyKeys {
    private PrisafenLegacyKeys() {
    }

    /** NONE or empty gives 0, MOUSEn gives n - 100, any other name its LWJGL code (0 when unknown). */
    public static int code(String name) {
        if (name.isEmpty() || name.equals("NONE")) {
            return 0;
        }
        return name.startsWith("MOUSE") ? Integer.parseInt(name.substring(5)) - 100 : Keyboard.getKeyIndex(name);
    }

    /** Whether the key or mouse button of that code is held; 0 never is. */
    public static boolean down(int code) {
        return code < 0 ? Mouse.isButtonDown(code + 100) : code > 0 && Keyboard.isKeyDown(code);
    }
}
