/* Map block kinds per "registry|texture" key (from 1; 0 is nothing): texture colour, else map colour. */
package dev.prisafen.client.mods;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PrisafenMapKinds {
    private static final Map<String, Integer> IDS = new HashMap<>();
    /** Per kind (at kind - 1): colour, 1 for a liquid. */
    private static final List<int[]> KINDS = new ArrayList<>();
    private static final Map<String, Integer> AVERAGES = new HashMap<>();

    private PrisafenMapKinds() {
    }

    public static int id(String key, int color, boolean liquid) {
        return IDS.computeIfAbsent(key, known -> {
            int average = color(key.substring(key.indexOf('|') + 1));
            KINDS.add(new int[] {average != 0 ? average : 0xFF000000 | color, liquid ? 1 : 0});
            return KINDS.size();
        });
    }

    public static int color(int kind) {
        return KINDS.get(kind - 1)[0];
    }

    /** The average colour of a texture, 0 when it cannot be read. */
    public static int color(String texture) {
        return AVERAGES.computeIfAbsent(texture, PrisafenMapKinds::average);
    }

    public static boolean liquid(int kind) {
        return KINDS.get(kind - 1)[1] > 0;
    }

    private static int average(String texture) {
        try (InputStream in = PrisafenHud.game.mapTexture(texture)) {
            BufferedImage image = ImageIO.read(in);
            int r = 0, g = 0, b = 0, n = 0;
            for (int pixel : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
                if (pixel >>> 24 != 0) {
                    r += pixel >> 16 & 255;
                    g += pixel >> 8 & 255;
                    b += pixel & 255;
                    n++;
                }
            }
            // Visible pixels only; none divides by 0: no colour.
            return 0xFF000000 | r / n << 16 | g / n << 8 | b / n;
        } catch (Exception missing) {
            return 0;
        }
    }
}
