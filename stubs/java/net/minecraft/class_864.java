/* Stand-in for the game's Entity. */
package net.minecraft;

public class class_864 {
    public class_1150 field_3248;
    public double field_3252, field_3253, field_3254, field_3211, field_3212, field_3213, field_3256;
    public float field_3258, field_3193, field_3194, field_3206 = 0.6F, field_3207 = 1.8F;
    public class_231 field_3196;
    public boolean field_3197 = true;
    public int field_5323;
    public class_864 field_3246;
    public String sound; // the last played

    public class_864(class_1150 world) { field_3248 = world; }

    // Host: places the entity.
    public void at(double x, double y, double z) {
        field_3211 = field_3252 = x;
        field_3212 = field_3253 = y;
        field_3213 = field_3254 = z;
        field_3196 = new class_231(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public boolean method_4446() { return false; }
    public boolean method_2513() { return false; }
    /**
     * Records the name only; no sound plays.
     */
    public void method_4441(String sound, float volume, float pitch) { this.sound = sound; }

    public void method_2534(float dx, float dy) {
        field_3258 += dx * 0.15F;
        // No clamp to 90 degrees here, unlike the game.
        field_3193 -= dy * 0.15F;
    }
}
