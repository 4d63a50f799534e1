/* The loading screen: the client's name and a progress bar, centred and faded by alpha. */
package dev.prisafen.client.mods;

public final class PrisafenLoading {
    private PrisafenLoading() {
    }

    public static void draw(PrisafenHud.Canvas canvas, double w, double h, float progress, float alpha, boolean title) {
        int fade = (int) (alpha * 255) << 24;
        int x = (int) w / 2;
        int y = (int) h / 2;
        if (title) {
            canvas.text("Prisafen", x - canvas.textWidth("Prisafen") / 2, y - 12, fade | 0xFFFFFF, true);
        }
        if (progress >= 0) {
            canvas.rect(x - 50, y + 4, x + 50, y + 6, fade | 0x303030);
            canvas.rect(x - 50, y + 4, x - 50 + (int) (100 * progress), y + 6, fade | 0x55FFFF);
        }
    }
}
