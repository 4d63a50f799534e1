/* The world map: one pixel per block around the player (rebuilt each second), and its markers. */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenHud.*;

import java.util.ArrayList;
import java.util.List;

public final class PrisafenMap {
    /** A loaded chunk, local coordinates 0-15; kinds from PrisafenMapKinds, 0 is nothing. */
    public interface Blocks {
        int bottom();

        int top(int x, int z);

        int at(int x, int y, int z);

        String plant(int x, int y, int z);

        /** RGB multiplying the block's colour (grass, foliage, water). */
        int tint(int x, int y, int z, int type);
    }

    /** The player's surroundings; entity types: 0 player, 1-3 others. */
    public static final class Scene {
        public boolean roofed, dark;
        public long time;
        public String biome = "";
        final List<Object[]> entries = new ArrayList<>();

        public void add(double x, double y, double z, int type, String name) {
            entries.add(new Object[] {x, z, type, name});
        }
    }

    /** ARGB pixels row by row; changes counts rebuilds. */
    public static final class Picture {
        public final int width, height;
        public final int[] pixels;
        public int changes;

        Picture(int width, int height) {
            this.width = width;
            this.height = height;
            pixels = new int[width * height];
        }
    }

    private static final int[] DOTS = {-1, 0xFFE04040, 0xFFE0C040, 0xFF40A0E0};
    static Picture picture;
    private static int left, top;
    private static long built;

    private PrisafenMap() {
    }

    public static void render(Canvas canvas, int w, int h) {
        Scene scene = new Scene();
        game.mapScene(scene);
        double scale = game.guiScale();
        int width = (int) Math.ceil(w * scale);
        int height = (int) Math.ceil(h * scale);
        if (picture == null || picture.width != width || picture.height != height) {
            picture = new Picture(width, height);
            built = 0;
        }
        if (System.currentTimeMillis() - built > 1000) {
            built = System.currentTimeMillis();
            left = (int) Math.floor(data.x) - width / 2;
            top = (int) Math.floor(data.z) - height / 2;
            int[] pixels = picture.pixels;
            int[] heights = new int[pixels.length];
            double night = !scene.roofed && scene.time >= 13000 && scene.time < 23000 ? 0.6 : 1;
            for (int i = 0; i < pixels.length; i++) {
                int x = i % width + left;
                int z = i / width + top;
                // Unloaded chunks stay blank (0, clear).
                Blocks blocks = game.mapChunk(x >> 4, z >> 4);
                int y = blocks == null ? -1 : floor(blocks, x & 15, scene.roofed || scene.dark
                        ? (int) Math.floor(data.y) : blocks.top(x & 15, z & 15), z & 15);
                heights[i] = y;
                // Lighter where higher than the northern neighbour, darker where lower.
                int slope = i < width || pixels[i - width] == 0 ? 0 : Integer.compare(y, heights[i - width]);
                pixels[i] = blocks == null || y < blocks.bottom() ? 0
                        : scale(color(blocks, x & 15, y, z & 15), night * (1 + slope * 0.15), 0xFFFFFF);
            }
            picture.changes++;
        }
        canvas.rect(0, 0, w, h, 0xFF101010);
        canvas.picture(picture, 0, 0, (float) (width / scale), (float) (height / scale), 1);
        for (Object[] entry : scene.entries) {
            int x = (int) (((Double) entry[0] - left) / scale);
            int y = (int) (((Double) entry[1] - top) / scale);
            String name = (String) entry[3];
            canvas.rect(x - 2, y - 2, x + 2, y + 2, DOTS[(Integer) entry[2]]);
            // Players: head (over the dot) and name.
            if ((Integer) entry[2] == 0) {
                canvas.head(name, x - 4, y - 4, 8);
                canvas.text(name, x - canvas.textWidth(name) / 2, y - 14, -1, true);
            }
        }
        // The player, and a dot towards its facing (yaw 0 looks south, +z).
        int x = (int) ((data.x - left) / scale);
        int y = (int) ((data.z - top) / scale);
        double yaw = Math.toRadians(game.yaw());
        canvas.rect(x - 2, y - 2, x + 2, y + 2, -1);
        x -= (int) Math.round(Math.sin(yaw) * 8);
        y += (int) Math.round(Math.cos(yaw) * 8);
        canvas.rect(x - 1, y - 1, x + 1, y + 1, 0xFFFF4040);
        // Time 0 is 06:00.
        canvas.text(String.format("%s  %02d:%02d", scene.biome, (scene.time / 1000 + 6) % 24,
                scene.time % 1000 * 60 / 1000), 4, 4, -1, true);
    }

    /** The first y at or below y holding a kind, or bottom - 1. */
    private static int floor(Blocks blocks, int x, int y, int z) {
        while (y >= blocks.bottom() && blocks.at(x, y, z) == 0) {
            y--;
        }
        return y;
    }

    private static int color(Blocks blocks, int x, int y, int z) {
        String plant = blocks.plant(x, y + 1, z);
        if (plant != null && PrisafenMapKinds.color(plant) != 0) {
            return scale(PrisafenMapKinds.color(plant), 1, blocks.tint(x, y + 1, z, 0));
        }
        int kind = blocks.at(x, y, z);
        int color = scale(PrisafenMapKinds.color(kind), 1, blocks.tint(x, y, z, kind));
        int floor = PrisafenMapKinds.liquid(kind) ? floor(blocks, x, y - 1, z) : -1;
        // Under a liquid what lies below shows through at half strength.
        return floor < blocks.bottom() ? color
                : 0xFF000000 | (color >> 1 & 0x7F7F7F) + (color(blocks, x, floor, z) >> 1 & 0x7F7F7F);
    }

    /** Each channel times factor and the tint's channel. */
    private static int scale(int color, double factor, int tint) {
        int out = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            out |= (int) Math.min(255, (color >> shift & 255) * (tint >> shift & 255) / 255.0 * factor) << shift;
        }
        return out;
    }
}
