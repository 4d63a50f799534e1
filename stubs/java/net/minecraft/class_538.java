/* Stand-in for the game's Frustum (no view cone here: the 64 blocks around the camera). */
package net.minecraft;

public class class_538 {
    private class_231 view;

    public void method_1490(double x, double y, double z) { view = new class_231(x, y, z, x, y, z).method_587(64, 64, 64); }

    public boolean method_1491(class_231 box) {
        return box.field_585 > view.field_582 && box.field_582 < view.field_585 && box.field_586 > view.field_583
                && box.field_583 < view.field_586 && box.field_587 > view.field_584 && box.field_584 < view.field_587;
    }
}
