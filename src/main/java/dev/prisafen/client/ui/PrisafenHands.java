/* The held item's offset, tilt and size per item kind from the Hand mod (hand 0: 1.7.10 has one). */
package dev.prisafen.client.ui;

import dev.prisafen.client.mods.PrisafenMods;

public final class PrisafenHands {
    private static final String[] SIZES = {"swords and bows", "tools", "blocks", "food and potions", "other"};

    private PrisafenHands() {
    }

    /** Whether Hand is on; at its defaults its transform changes nothing. */
    public static boolean changed(int hand, int kind) {
        return PrisafenMods.HAND.enabled;
    }

    public static float pivotX(int hand) {
        return 0.56F;
    }

    public static float x(int hand) {
        return value("x");
    }

    public static float y(int hand) {
        return value("y");
    }

    public static float z(int hand) {
        return value("z");
    }

    public static float tilt(int hand) {
        return value("tilt");
    }

    /** Kind -1, an empty hand, uses the size of other items. */
    public static float size(int hand, int kind) {
        return value(SIZES[kind < 0 ? 4 : kind]);
    }

    private static float value(String name) {
        return (float) PrisafenMods.HAND.get(name).decimal();
    }
}
