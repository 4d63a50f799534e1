/* Chat slide: a new message draws the chat one line (9 px) lower, rising to its place over 200 ms. */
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
