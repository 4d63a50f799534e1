/*
 * Map block kinds: each "registry|texture" key gets a number (from 1; 0 is nothing) with its map
 * colour and whether it is a liquid. A kind's colour is the average of its texture's visible
 * pixels (read once through game.mapTexture), else its map colour.
 */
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
    /** Per kind (index kind - 1): texture name, map colour, liquid. */
    private static final List<Object[]> KINDS = new ArrayList<>();
    private static final Map<String, Integer> AVERAGES = new HashMap<>();

    private PrisafenMapKinds() {
    }

    public static int id(String key, int color, boolean liquid) {
        Integer id = IDS.get(key);
        if (id == null) {
            KINDS.add(new Object[] {key.substring(key.indexOf('|') + 1), color, liquid});
            IDS.put(key, id = KINDS.size());
        }
        return id;
    }

    public static int color(int kind) {
        Object[] found = KINDS.get(kind - 1);
        int average = color((String) found[0]);
        return average != 0 ? average : 0xFF000000 | (Integer) found[1];
    }

    /** The average ARGB of the named texture's visible pixels, 0 when it cannot be read. */
    public static int color(String texture) {
        Integer average = AVERAGES.get(texture);
        if (average == null) {
            AVERAGES.put(texture, average = average(texture));
        }
        return average;
    }

    public static boolean liquid(int kind) {
        return (Boolean) KINDS.get(kind - 1)[2];
    }

    private static int average(String texture) {
        try (InputStream in = PrisafenHud.game.mapTexture(texture)) {
            BufferedImage image = ImageIO.read(in);
            long r = 0, g = 0, b = 0, n = 0;
            for (int pixel : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
                if (pixel >>> 24 != 0) {
                    r += pixel >> 16 & 255;
                    g += pixel >> 8 & 255;
                    b += pixel & 255;
                    n++;
                }
            }
            return n == 0 ? 0 : 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (Exception missing) {
            return 0;
        }
    }
}
