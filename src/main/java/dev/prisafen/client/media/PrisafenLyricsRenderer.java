/* Draws what PrisafenMedia plays above the hotbar and the lyric line above the player's head. */
package dev.prisafen.client.media;

import dev.prisafen.client.fabric.GlStateManager;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;

public final class PrisafenLyricsRenderer {
    /** Set by the start. */
    public static PrisafenHud.Canvas canvas;

    public static void renderHud(int w, int h) {
        PrisafenMedia.Track track = PrisafenMedia.track;
        if (on("hud") && track != null) {
            centred("♪ " + track.name, w / 2, h - 80, 0xFFAAAAAA, true);
            centred(track.line(), w / 2, h - 68, 0xFFFFFFFF, true);
        }
    }

    /** x, y, z: the player's eyes, relative to the camera. */
    public static void renderWorld(double x, double y, double z, float yaw, float cameraYaw, float cameraPitch,
            boolean frontView, double ox, double oy, double oz) {
        PrisafenMedia.Track track = PrisafenMedia.track;
        if (!on("world") || PrisafenHud.game.firstPerson() || track == null) {
            return;
        }
        GlStateManager.pushMatrix();
        // Just over the head, where a name tag sits.
        GlStateManager.translate((float) x, (float) y + 0.7F, (float) z);
        GlStateManager.rotate(-cameraYaw, 0, 1, 0);
        // The front view looks back at the player, so its pitch turns the other way.
        GlStateManager.rotate(frontView ? -cameraPitch : cameraPitch, 1, 0, 0);
        // Text pixels to blocks; y points down in text.
        GlStateManager.scale(-0.025F, -0.025F, 0.025F);
        GlStateManager.disableLighting();
        centred(track.line(), 0, 0, 0xFFFFFFFF, false);
        GlStateManager.popMatrix();
        GlStateManager.color(1, 1, 1, 1);
    }

    private static boolean on(String toggle) {
        return PrisafenMods.MUSIC.enabled && PrisafenMods.MUSIC.get(toggle).on();
    }

    private static void centred(String text, int x, int y, int color, boolean shadow) {
        canvas.text(text, x - canvas.textWidth(text) / 2, y, color, shadow);
    }

    private PrisafenLyricsRenderer() {
    }
}
