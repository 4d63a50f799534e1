/* Stand-in for the game's Material (field_123 air, field_132 and field_133 plants). */
package net.minecraft;

public class class_63 {
    public static final class_63 field_123 = new class_63(false), field_132 = new class_63(false), field_133 = new class_63(false);
    final boolean liquid;

    public class_63(boolean liquid) { this.liquid = liquid; }
    public boolean method_126() { return liquid; }
}
