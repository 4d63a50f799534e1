/* Stand-in for the game's Box. */
package net.minecraft;

/**
 * Keeps the corners exactly as passed, unlike the game's Box, whose constructor orders each axis
 * into min and max.
 */
public class class_231 {
    public double field_582, field_583, field_584, field_585, field_586, field_587;

    public class_231(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_582 = x1;
        field_583 = y1;
        field_584 = z1;
        field_585 = x2;
        field_586 = y2;
        field_587 = z2;
    }

    public class_231 method_587(double x, double y, double z) {
        return new class_231(field_582 - x, field_583 - y, field_584 - z, field_585 + x, field_586 + y, field_587 + z);
    }

    public class_231 method_596(double x, double y, double z) {
        return new class_231(field_582 + x, field_583 + y, field_584 + z, field_585 + x, field_586 + y, field_587 + z);
    }
}
