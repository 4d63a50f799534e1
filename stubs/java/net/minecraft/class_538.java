/* Stand-in for the game's Frustum (no view cone here: 64 blocks around the camera) (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_538 {
    double x, y, z;

    public void method_1490(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_1491(class_231 box) {
        return box.field_585 > x - 64 && box.field_582 < x + 64 && box.field_586 > y - 64 && box.field_583 < y + 64
                && box.field_587 > z - 64 && box.field_584 < z + 64;
    }
}
