/* Stand-in for the game's Frustum (no view cone here: within 64 blocks across of the camera). */
package net.minecraft;

public class class_538 {
    private double x, z;

    public void method_1490(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    public boolean method_1491(class_231 box) { return Math.abs(box.field_582 - x) < 64 && Math.abs(box.field_584 - z) < 64; }
}
