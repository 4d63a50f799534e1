/* Stand-in for the game's ChatHud. */
package net.minecraft;

import java.util.*;

public class class_357 {
    public final List<String> lines = new ArrayList<>();

    public void addMessage(class_1982 text, int id) { lines.add(0, text.method_7471()); }

    /**
     * Draws all lines at one spot, with no fading.
     */
    public void render(int ticks) {
        for (String line : lines) {
            class_1600.method_2965().field_3814.method_956(line, 2, -8, 0xFFFFFFFF);
        }
    }
}
