/* Stand-in for the game's StatusEffect. */
package net.minecraft;

public class class_860 {
    public static final class_860[] field_3164 = new class_860[32];
    final String name;
    final int color;

    public class_860(int id, String name, int color) {
        this.name = name;
        this.color = color;
        field_3164[id] = this;
    }

    public int method_2449() { return color; }
}
