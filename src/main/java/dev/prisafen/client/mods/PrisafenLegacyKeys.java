/* Key names as settings hold them (LWJGL names, MOUSEn, NONE) as key codes, mouse button n as n - 100. */
package dev.prisafen.client.mods;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class PrisafenLegacyKeys {
    private PrisafenLegacyKeys() {
    }

    /** NONE, empty or unknown names give 0 (LWJGL's KEY_NONE). */
    public static int code(String name) {
        return name.startsWith("MOUSE") ? Integer.parseInt(name.substring(5)) - 100 : Keyboard.getKeyIndex(name);
    }

    public static boolean down(int code) {
        return code < 0 ? Mouse.isButtonDown(code + 100) : code > 0 && Keyboard.isKeyDown(code);
    }
}
