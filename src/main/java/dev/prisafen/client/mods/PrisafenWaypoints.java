/*
 * Waypoints: the Waypoints key (polled by PrisafenHud.tick) captures the player's position in the
 * current world and dimension as "Waypoint N" and copies "x y z" to the clipboard.
 * renderCaptured draws each waypoint of the current world and dimension at the place where
 * PrisafenLegacyWorld projects it, with its name and distance. Waypoints last until the game quits.
 */
package dev.prisafen.client.mods;

import java.util.ArrayList;
import java.util.List;

public final class PrisafenWaypoints {
    static final class Waypoint {
        final String name;
        final String world;
        final String dimension;
        final double x;
        final double y;
        final double z;

        Waypoint(String name, String world, String dimension, double x, double y, double z) {
            this.name = name;
            this.world = world;
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    static final List<Waypoint> WAYPOINTS = new ArrayList<>();

    public static void capture() {
        PrisafenHud.Data data = PrisafenHud.data;
        WAYPOINTS.add(new Waypoint("Waypoint " + (WAYPOINTS.size() + 1), data.world, data.dimension,
                data.x, data.y, data.z));
        PrisafenHud.game.clipboard((int) Math.floor(data.x) + " " + (int) Math.floor(data.y) + " "
                + (int) Math.floor(data.z));
    }

    /** Draws the waypoints on a screen w by h GUI pixels. */
    public static void renderCaptured(PrisafenHud.Canvas canvas, int w, int h) {
        PrisafenHud.Data data = PrisafenHud.data;
        for (Waypoint point : WAYPOINTS) {
            if (!point.world.equals(data.world) || !point.dimension.equals(data.dimension)) {
                continue;
            }
            float[] at = PrisafenLegacyWorld.project(point.x, point.y, point.z);
            if (at == null) {
                continue;
            }
            // Projection gives window pixels; the GUI scale turns them into GUI pixels.
            double scale = PrisafenHud.game.guiScale();
            double distance = Math.sqrt((point.x - data.x) * (point.x - data.x)
                    + (point.y - data.y) * (point.y - data.y) + (point.z - data.z) * (point.z - data.z));
            String label = point.name + " (" + Math.round(distance) + "m)";
            int x = (int) (at[0] / scale) - canvas.textWidth(label) / 2;
            int y = (int) (at[1] / scale) - 4;
            canvas.rect(x - 2, y - 2, x + canvas.textWidth(label) + 2, y + 10, 0x60000000);
            canvas.text(label, x, y, 0xFFFFFFFF, true);
        }
    }

    private PrisafenWaypoints() {
    }
}
