/*
 * The skins the menu offers: the PNGs in prisafen/skins/ under the working directory. A Skin
 * registers its PNG as a dynamic texture when first asked and returns that id from then on. apply
 * sets the skin the local player wears (null: its own), which applied gives the player mixin.
 */
package dev.prisafen.client.fabric;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.class_1600;
import net.minecraft.class_1636;
import net.minecraft.class_1653;

public final class PrisafenFabricSkins {
    public static final class Skin {
        public final String name;
        public final String file;
        private class_1653 texture;

        Skin(String name, String file) {
            this.name = name;
            this.file = file;
        }

        public class_1653 texture() {
            if (texture == null) {
                try {
                    texture = class_1600.method_2965().method_5570().method_5851("prisafen_skin",
                            new class_1636(ImageIO.read(new File(file))));
                } catch (IOException error) {
                    throw new UncheckedIOException(error);
                }
            }
            return texture;
        }
    }

    /** One Skin per file, so listing again registers no texture twice. */
    private static final Map<String, Skin> KNOWN = new HashMap<>();
    private static Skin applied;

    public static List<Skin> list() {
        File[] files = new File("prisafen/skins").listFiles((dir, name) -> name.endsWith(".png"));
        List<Skin> skins = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                skins.add(KNOWN.computeIfAbsent(file.getPath(), path -> new Skin(name.substring(0, name.length() - 4), path)));
            }
        }
        return skins;
    }

    public static Skin applied() {
        return applied;
    }

    public static void apply(Skin skin) {
        applied = skin;
    }

    private PrisafenFabricSkins() {
    }
}
