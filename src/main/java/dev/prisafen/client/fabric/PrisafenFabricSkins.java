/* The skins the menu offers (the PNGs in prisafen/skins/) and the one applied to the local player. */
package dev.prisafen.client.fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.class_1600;
import net.minecraft.class_1636;
import net.minecraft.class_1653;

/**
 * The menu lists skins with list() and shows which one applied() returns; apply(null) stands for
 * the Default skin.
 */
public final class PrisafenFabricSkins {
    public static final class Skin {
        public final String name;
        public final File file;
        /**
         * Registered on the first call to texture() and then reused.
         */
        private class_1653 texture;

        Skin(File file) {
            this.file = file;
            // Removes the last four characters, ".png", which every listed file name ends with.
            name = file.getName().substring(0, file.getName().length() - 4);
        }

        public class_1653 texture() {
            if (texture == null) {
                try {
                    // Reads the PNG and passes it under the name "prisafen_skin" to method_5851;
                    // if the read fails, the error is rethrown unchecked and texture stays null,
                    // so the next call tries again.
                    texture = class_1600.method_2965().method_5570().method_5851("prisafen_skin", new class_1636(ImageIO.read(file)));
                } catch (Exception error) {
                    throw new RuntimeException(error);
                }
            }
            return texture;
        }
    }

    /** One Skin per file, so listing again registers no texture twice. */
    private static final Map<File, Skin> KNOWN = new HashMap<>();
    private static Skin applied;

    public static List<Skin> list() {
        List<Skin> skins = new ArrayList<>();
        // The path is relative to the working directory; listFiles returns null when the folder is
        // missing, and the list is then empty.
        File[] files = new File("prisafen/skins").listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            // Sorted so that the menu order is the same on every listing.
            Arrays.sort(files);
            for (File file : files) {
                skins.add(KNOWN.computeIfAbsent(file, Skin::new));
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
