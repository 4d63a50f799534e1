/*
 * Draws what PrisafenMedia says is playing: on the HUD, `♪ artist - title` and the current lyric
 * line centred above the hotbar; in the world, the current line above the local player's head,
 * turned to the camera like a name tag. The Music mod's "hud" and "world" toggles switch each.
 */
package dev.prisafen.client.media;

import dev.prisafen.client.fabric.GlStateManager;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;

public final class PrisafenLyricsRenderer {
    /** Set by PrisafenFabricClient.onInitializeClient. */
    public static PrisafenHud.Canvas canvas;

    public static void renderHud(int w, int h) {
        PrisafenMedia.Track track = PrisafenMedia.track;
        if (!on("hud") || track == null || !track.playing) {
            return;
        }
        // The hotbar, health and the held item's name take the bottom 59 pixels.
        centred("♪ " + track.artist + " - " + track.title, w / 2, h - 80, 0xFFAAAAAA);
        String line = PrisafenMedia.line();
        if (line != null) {
            centred(line, w / 2, h - 68, 0xFFFFFFFF);
        }
    }

    /** x, y, z: the player's eyes relative to the render origin ox, oy, oz (already in the matrix). */
    public static void renderWorld(double x, double y, double z, float yaw, float cameraYaw, float cameraPitch,
            boolean frontView, double ox, double oy, double oz) {
        PrisafenMedia.Track track = PrisafenMedia.track;
        String line = PrisafenMedia.line();
        if (!on("world") || PrisafenHud.game.firstPerson() || track == null || !track.playing || line == null) {
            return;
        }
        GlStateManager.pushMatrix();
        // 0.7 above the eyes is just over the head, where a name tag sits.
        GlStateManager.translate((float) x, (float) y + 0.7F, (float) z);
        GlStateManager.rotate(-cameraYaw, 0, 1, 0);
        // The front view looks back at the player, so its pitch turns the other way.
        GlStateManager.rotate(frontView ? -cameraPitch : cameraPitch, 1, 0, 0);
        // Text pixels to blocks; y points down in text.
        GlStateManager.scale(-0.025F, -0.025F, 0.025F);
        GlStateManager.disableLighting();
        canvas.text(line, -canvas.textWidth(line) / 2, 0, 0xFFFFFFFF, false);
        GlStateManager.popMatrix();
        GlStateManager.color(1, 1, 1, 1);
    }

    private static boolean on(String toggle) {
        return PrisafenMods.MUSIC.enabled && PrisafenMods.MUSIC.get(toggle).on();
    }

    private static void centred(String text, int x, int y, int color) {
        canvas.text(text, x - canvas.textWidth(text) / 2, y, color, true);
    }

    private PrisafenLyricsRenderer() {
    }
}
