/*
 * Stands in for LWJGL 2's Keyboard (no natives or display here): LWJGL's codes for the keys used, whose
 * names are the constants without KEY_ (getKeyIndex / getKeyName). The host presses keys with set.
 */
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.Arrays;

public final class Keyboard {
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_BACK = 14, KEY_TAB = 15, KEY_RETURN = 28, KEY_LCONTROL = 29,
            KEY_A = 30, KEY_F = 33, KEY_LSHIFT = 42, KEY_C = 46, KEY_V = 47, KEY_B = 48, KEY_M = 50, KEY_RSHIFT = 54,
            KEY_LMENU = 56, KEY_RCONTROL = 157;

    private static final boolean[] DOWN = new boolean[256];
    private static final String[] NAMES = new String[256];

    static {
        for (Field key : Keyboard.class.getFields()) {
            try {
                NAMES[key.getInt(null)] = key.getName().substring(4);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean isKeyDown(int code) {
        return DOWN[code];
    }

    /** The code for a key name, or KEY_NONE for a name it does not know. */
    public static int getKeyIndex(String name) {
        return Math.max(KEY_NONE, Arrays.asList(NAMES).indexOf(name));
    }

    /** The key's name, or null for a code it does not know. */
    public static String getKeyName(int code) {
        return NAMES[code];
    }

    public static void set(int code, boolean down) {
        DOWN[code] = down;
    }

    private Keyboard() {
    }
}
