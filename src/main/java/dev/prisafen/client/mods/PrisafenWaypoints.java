/* Waypoints: the key keeps the player's position and copies "x y z"; each is drawn where it projects. */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenHud.data;

import java.util.ArrayList;
import java.util.List;

public final class PrisafenWaypoints {
    /** The player's place when created; world joins the world and dimension names. */
    static final class Waypoint {
        final String world = data.world + "/" + data.dimension;
        final double x = data.x, y = data.y, z = data.z;
    }

    static final List<Waypoint> WAYPOINTS = new ArrayList<>();

    public static void capture() {
        Waypoint point = new Waypoint();
        WAYPOINTS.add(point);
        PrisafenHud.game.clipboard(block(point.x) + " " + block(point.y) + " " + block(point.z));
    }

    public static void renderCaptured(PrisafenHud.Canvas canvas, int w, int h) {
        Waypoint here = new Waypoint();
        for (int i = 0; i < WAYPOINTS.size(); i++) {
            Waypoint point = WAYPOINTS.get(i);
            float[] at = PrisafenLegacyWorld.project(point.x, point.y, point.z);
            if (!point.world.equals(here.world) || at == null) {
                continue;
            }
            double distance = Math.hypot(Math.hypot(point.x - here.x, point.y - here.y), point.z - here.z);
            String label = "Waypoint " + (i + 1) + " (" + Math.round(distance) + "m)";
            // Window pixels to GUI pixels.
            double scale = PrisafenHud.game.guiScale();
            canvas.text(label, (int) (at[0] / scale) - canvas.textWidth(label) / 2, (int) (at[1] / scale) - 4, -1, true);
        }
    }

    private static long block(double coordinate) {
        return (long) Math.floor(coordinate);
    }

    private PrisafenWaypoints() {
    }
}
