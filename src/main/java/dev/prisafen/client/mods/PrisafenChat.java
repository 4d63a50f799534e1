/*
 * Chat slide: a new message starts a slide in which the chat is drawn one line (9 pixels) lower,
 * rising to its place over 200 ms, while Chat and its slide setting are on.
 */
package dev.prisafen.client.mods;

public final class PrisafenChat {
    private static long added;

    private PrisafenChat() {
    }

    public static void added() {
        added = System.currentTimeMillis();
    }

    /** How far down the chat is drawn now, from 9 right after a message to 0 after 200 ms. */
    public static float offset() {
        long since = System.currentTimeMillis() - added;
        if (!PrisafenMods.CHAT.enabled || !PrisafenMods.CHAT.get("slide").on() || since >= 200) {
            return 0;
        }
        return 9 * (1 - since / 200F);
    }
}
