/*
 * Stands in for LWJGL 2's Mouse (no natives or display here): the host (start or test) presses and
 * releases buttons with set, and isButtonDown reads that state.
 */
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public final class Mouse {
    private static final Set<Integer> DOWN = new HashSet<>();

    public static boolean isButtonDown(int button) {
        return DOWN.contains(button);
    }

    public static void set(int button, boolean down) {
        if (down) {
            DOWN.add(button);
        } else {
            DOWN.remove(button);
        }
    }

    private static int dx, dy;

    /** Host: moves the mouse; getDX / getDY give the movement since their last call, as LWJGL's do. */
    public static void move(int x, int y) {
        dx += x;
        dy += y;
    }

    public static int getDX() {
        int d = dx;
        dx = 0;
        return d;
    }

    public static int getDY() {
        int d = dy;
        dy = 0;
        return d;
    }

    private Mouse() {
    }
}
