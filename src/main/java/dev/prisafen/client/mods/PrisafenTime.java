/*
 * Time: the time of day the world is drawn with.
 */
package dev.prisafen.client.mods;

public final class PrisafenTime {
    private PrisafenTime() {
    }

    /** The Time setting while Time is on, else the real time. */
    public static long time(long real) {
        return PrisafenMods.TIME.enabled ? (long) PrisafenMods.TIME.get("time").decimal() : real;
    }
}
