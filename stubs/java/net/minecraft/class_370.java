/* Stand-in for the game's TextRenderer. */
package net.minecraft;

import java.util.*;

public class class_370 {
    public final List<String> drawn = new ArrayList<>(); // every string drawn

    public int method_4246(String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        return x + method_954(text);
    }

    public int method_956(String text, int x, int y, int color) { return method_4246(text, x, y, color, true); }
    /**
     * Six per character here; the game measures each glyph.
     */
    public int method_954(String text) { return class_1442.method_5488(text).length() * 6; }
}
