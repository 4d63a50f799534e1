/*
 * Chat slide: after a new message the chat is drawn one line (9 pixels) lower, rising to its place
 * over 200 ms, while Chat and its slide setting are on.
 */
package dev.prisafen.client.mods;

public final class PrisafenChat {
    private static long added;

    private PrisafenChat() {
    }

    public static void added() {
        added = System.currentTimeMillis();
    }

    public static float offset() {
        long since = System.currentTimeMillis() - added;
        if (!PrisafenMods.CHAT.enabled || !PrisafenMods.CHAT.get("slide").on() || since >= 200) {
            return 0;
        }
        return 9 * (1 - since / 200F);
    }
}
