/* Stand-in for the game's KeyBinding (codes below 0: mouse button - 100). */
package net.minecraft;

import java.util.*;

public class class_327 {
    static final List<class_327> ALL = new ArrayList<>();
    final int code;
    boolean pressed, held;

    public class_327(int code) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_6619() { return pressed; }
    public int method_6623() { return code; }

    /**
     * Sets every binding with this code; the game sets only one.
     */
    public static void method_839(int code, boolean down) {
        for (class_327 key : ALL) {
            if (key.code == code) {
                key.pressed = down;
            }
        }
    }

    public static void onKeyPressed(int code) { }
}
