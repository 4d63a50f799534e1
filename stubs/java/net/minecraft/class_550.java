/* Stand-in for the game's EntityRenderDispatcher. */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_550 {
    public static final class_550 field_2094 = new class_550();
    public static boolean field_5192;
    public double field_2105, field_2106, field_2107;
    public float field_2102, field_2103;

    public void method_1523(class_1150 world, class_1532 textures, class_370 text, class_1699 camera, class_864 target, class_347 options, float delta) {
        field_2102 = camera.field_3258;
        field_2103 = camera.field_3193;
        field_2105 = camera.field_3252;
        field_2106 = camera.field_3253;
        field_2107 = camera.field_3254;
    }

    public boolean method_6913(class_864 entity, double x, double y, double z, float yaw, float delta, boolean plain) {
        // Names every player but the client's own, with no distance check as in the game.
        if (entity instanceof class_988 && new class_1635().method_5781((class_988) entity)) {
            class_1600.method_2965().field_3814.method_4246(((class_988) entity).method_8429().getName(), 0, 0, -1, false);
        }
        if (field_5192) {
            renderHitbox(entity, x, y, z, yaw, delta);
        }
        return true;
    }

    void renderHitbox(class_864 entity, double x, double y, double z, float yaw, float delta) {
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glLineWidth(1);
    }
}
