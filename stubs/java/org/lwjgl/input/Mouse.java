/*
 * Stands in for LWJGL 2's Mouse (no natives or display here): the host presses buttons with set and
 * moves the mouse with move; getDX / getDY give the movement since their last call, as LWJGL's do.
 */
package org.lwjgl.input;

public final class Mouse {
    private static final boolean[] DOWN = new boolean[16];
    private static int dx, dy;

    public static boolean isButtonDown(int button) {
        return DOWN[button];
    }

    public static void set(int button, boolean down) {
        DOWN[button] = down;
    }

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
