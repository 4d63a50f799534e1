/* Stand-in for the game's ChatHud. */
package net.minecraft;

import java.util.*;

public class class_357 {
    public final List<String> lines = new ArrayList<>(); // newest first

    public void addMessage(class_1982 text, int id) { lines.add(0, text.method_7471()); }

    public void render(int ticks) {
        for (int i = 0; i < lines.size() && i < 10; i++) {
            class_1600.method_2965().field_3814.method_956(lines.get(i), 2, -9 * i - 8, 0xFFFFFFFF);
        }
    }
}
