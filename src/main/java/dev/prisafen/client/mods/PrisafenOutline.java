/* Outline: whether the targeted block gets the mod's outline instead of the vanilla one. */
package dev.prisafen.client.mods;

public final class PrisafenOutline {
    private PrisafenOutline() {
    }

    public static boolean on() {
        return PrisafenMods.OUTLINE.enabled;
    }
}
