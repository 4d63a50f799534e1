/* Stand-in for the game's HitResult. */
package net.minecraft;

public class class_234 {
    /**
     * Only block hits exist here; there is no entity or miss case.
     */
    public class_235 field_595 = class_235.field_7609;
    public int field_596, field_597, field_598;
    public Vec field_600;

    // A block hit.
    public class_234(int x, int y, int z, Vec pos) {
        field_596 = x;
        field_597 = y;
        field_598 = z;
        field_600 = pos;
    }

    public static final class Vec {
        public double field_605, field_606, field_607;

        public Vec(double x, double y, double z) {
            field_605 = x;
            field_606 = y;
            field_607 = z;
        }
    }
}
