/*
 * The world map: a picture of the chunks around the player, one pixel per block, drawn one block
 * per screen pixel with the scene's entities as markers, the player's facing, the biome and time.
 * The picture is rebuilt when the screen size or the player's block changes, else once a second.
 */
package dev.prisafen.client.mods;

import java.util.ArrayList;
import java.util.List;

public final class PrisafenMap {
    /** One loaded chunk in local coordinates (0-15); kinds from PrisafenMapKinds, 0 is nothing. */
    public interface Blocks {
        int bottom();

        int top(int x, int z);

        int at(int x, int y, int z);

        String plant(int x, int y, int z);

        /** RGB the block's colour is multiplied by (biome grass, foliage, water). */
        int tint(int x, int y, int z, int type);
    }

    /** The player's surroundings; entity types: 0 player, 1-3 others. */
    public static final class Scene {
        public boolean roofed;
        public boolean dark;
        public long time;
        public String biome = "";
        final List<Object[]> entries = new ArrayList<>();

        public void add(double x, double y, double z, int type, String name) {
            entries.add(new Object[] {x, z, type, name});
        }
    }

    /** ARGB pixels, row by row; changes moves each time they are rebuilt. */
    public static final class Picture {
        public final int width;
        public final int height;
        public final int[] pixels;
        public int changes;

        Picture(int width, int height) {
            this.width = width;
            this.height = height;
            pixels = new int[width * height];
        }
    }

    private static final int[] DOTS = {0, 0xFFE04040, 0xFFE0C040, 0xFF40A0E0};
    static Picture picture;
    private static int left;
    private static int top;
    private static long built;

    private PrisafenMap() {
    }

    public static void render(PrisafenHud.Canvas canvas, int w, int h) {
        PrisafenHud.Data data = PrisafenHud.data;
        Scene scene = new Scene();
        PrisafenHud.game.mapScene(scene);
        double scale = PrisafenHud.game.guiScale();
        int width = (int) Math.ceil(w * scale);
        int height = (int) Math.ceil(h * scale);
        int x0 = (int) Math.floor(data.x) - width / 2;
        int z0 = (int) Math.floor(data.z) - height / 2;
        boolean resized = picture == null || picture.width != width || picture.height != height;
        if (resized || x0 != left || z0 != top || System.currentTimeMillis() - built > 1000) {
            picture = resized ? new Picture(width, height) : picture;
            left = x0;
            top = z0;
            built = System.currentTimeMillis();
            build(scene, (int) Math.floor(data.y));
        }
        canvas.rect(0, 0, w, h, 0xFF101010);
        canvas.begin(0, 0, (float) (1 / scale));
        canvas.picture(picture, 0, 0, width, height, 1);
        canvas.end();
        for (Object[] entry : scene.entries) {
            int x = (int) (((Double) entry[0] - left) / scale);
            int y = (int) (((Double) entry[1] - top) / scale);
            String name = (String) entry[3];
            if ((Integer) entry[2] > 0) {
                canvas.rect(x - 2, y - 2, x + 2, y + 2, DOTS[(Integer) entry[2]]);
            } else {
                if (!canvas.head(name, x - 4, y - 4, 8)) {
                    canvas.rect(x - 3, y - 3, x + 3, y + 3, -1);
                }
                canvas.text(name, x - canvas.textWidth(name) / 2, y - 14, -1, true);
            }
        }
        // The player: a dot and a line of dots towards its facing (yaw 0 looks south, +z).
        int px = (int) ((data.x - left) / scale);
        int pz = (int) ((data.z - top) / scale);
        double yaw = Math.toRadians(PrisafenHud.game.yaw());
        canvas.rect(px - 2, pz - 2, px + 2, pz + 2, -1);
        for (int i = 3; i <= 8; i++) {
            int x = px - (int) Math.round(Math.sin(yaw) * i);
            int z = pz + (int) Math.round(Math.cos(yaw) * i);
            canvas.rect(x - 1, z - 1, x + 1, z + 1, 0xFFFF4040);
        }
        // Time 0 is 06:00.
        canvas.text(scene.biome + "  " + String.format("%02d:%02d", (scene.time / 1000 + 6) % 24,
                scene.time % 1000 * 60 / 1000), 4, 4, -1, true);
    }

    private static void build(Scene scene, int eyes) {
        int width = picture.width;
        int[] pixels = picture.pixels;
        int[] heights = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width + left;
            int z = i / width + top;
            // Unloaded chunks stay blank (0, clear).
            Blocks blocks = PrisafenHud.game.mapChunk(x >> 4, z >> 4);
            int y = blocks == null ? -1 : floor(blocks, x & 15, scene.roofed || scene.dark ? eyes
                    : blocks.top(x & 15, z & 15), z & 15, false);
            heights[i] = y;
            pixels[i] = blocks == null || y < blocks.bottom() ? 0 : color(blocks, x & 15, y, z & 15);
        }
        // Slopes: lighter where higher than the northern neighbour, darker where lower; night darkens.
        double night = !scene.roofed && scene.time >= 13000 && scene.time < 23000 ? 0.6 : 1;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != 0) {
                int slope = i < width || pixels[i - width] == 0 ? 0 : Integer.compare(heights[i], heights[i - width]);
                pixels[i] = scale(pixels[i], night * (1 + slope * 0.15), 0xFFFFFF);
            }
        }
        picture.changes++;
    }

    /** The first y at or below y holding a kind (past liquids when asked), or bottom - 1. */
    private static int floor(Blocks blocks, int x, int y, int z, boolean pastLiquid) {
        int kind;
        while (y >= blocks.bottom() && ((kind = blocks.at(x, y, z)) == 0 || pastLiquid && PrisafenMapKinds.liquid(kind))) {
            y--;
        }
        return y;
    }

    private static int color(Blocks blocks, int x, int y, int z) {
        String plant = y < 255 ? blocks.plant(x, y + 1, z) : null;
        if (plant != null && PrisafenMapKinds.color(plant) != 0) {
            return scale(PrisafenMapKinds.color(plant), 1, blocks.tint(x, y + 1, z, 0));
        }
        int kind = blocks.at(x, y, z);
        int color = scale(PrisafenMapKinds.color(kind), 1, blocks.tint(x, y, z, kind));
        int floor = PrisafenMapKinds.liquid(kind) ? floor(blocks, x, y - 1, z, true) : -1;
        if (floor >= blocks.bottom()) {
            // The floor shows through: half under one block of liquid, less the deeper; the
            // weighted channels add up to at most 255 each, so the sum carries nothing over.
            double through = Math.max(0.1, 0.5 - (y - floor - 1) * 0.05);
            int under = blocks.at(x, floor, z);
            color = (scale(color, 1 - through, 0xFFFFFF) & 0xFFFFFF)
                    + scale(PrisafenMapKinds.color(under), through, blocks.tint(x, floor, z, under));
        }
        return color;
    }

    /** Each channel times factor and times the matching channel of tint (0xFFFFFF: unchanged). */
    private static int scale(int color, double factor, int tint) {
        int out = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            out |= (int) Math.min(255, (color >> shift & 255) * (tint >> shift & 255) / 255.0 * factor) << shift;
        }
        return out;
    }
}
