/*
 * The held item's place from the Hand mod: an offset, a tilt and a size for each item group,
 * applied around the hand's pivot. Hand 0 is the right hand; the left hand mirrors x. Kinds: 0
 * swords and bows, 1 tools, 2 blocks, 3 food and potions, 4 other, -1 an empty hand (as other).
 */
package dev.prisafen.client.ui;

import dev.prisafen.client.mods.PrisafenMods;

public final class PrisafenHands {
    private static final String[] SIZES = {"swords and bows", "tools", "blocks", "food and potions", "other"};

    private PrisafenHands() {
    }

    /** Whether Hand is on and moves, turns or sizes this hand and kind at all. */
    public static boolean changed(int hand, int kind) {
        return PrisafenMods.HAND.enabled && (x(hand) != 0 || y(hand) != 0 || z(hand) != 0 || tilt(hand) != 0
                || size(hand, kind) != 1);
    }

    public static float pivotX(int hand) {
        return hand == 0 ? 0.56F : -0.56F;
    }

    public static float x(int hand) {
        return (hand == 0 ? 1 : -1) * value("x");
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

    public static float size(int hand, int kind) {
        return value(SIZES[kind < 0 ? 4 : kind]);
    }

    private static float value(String name) {
        return (float) PrisafenMods.HAND.get(name).decimal();
    }
}
