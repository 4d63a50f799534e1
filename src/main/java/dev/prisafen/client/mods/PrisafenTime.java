/* Time: the time of day the world is drawn with. */
package dev.prisafen.client.mods;

public final class PrisafenTime {
    private PrisafenTime() {
    }

    public static long time(long real) {
        return PrisafenMods.TIME.enabled ? (long) PrisafenMods.TIME.get("time").decimal() : real;
    }
}
