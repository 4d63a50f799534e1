/* Stand-in for the game's GameRenderer. */
package net.minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.util.glu.Project;

public class class_524 {
    public final class_529 hand = new class_529();
    final class_530 world = new class_530();
    public double distance; // the last camera distance

    public void renderGui(float delta) {
        class_1600 client = class_1600.method_2965();
        if (client.field_3816 == null) {
            client.field_3805.method_2534(Mouse.getDX(), Mouse.getDY());
        }
        renderWorld(delta, 0);
        client.hud.render(delta, client.field_3816 != null, 0, 0);
        if (client.field_3816 != null) {
            client.field_3816.method_1025(0, 0, delta);
        }
    }

    public void renderWorld(float delta, long limit) {
        class_1600 client = class_1600.method_2965();
        setupCamera(delta, 0);
        class_550.field_2094.method_1523(client.field_3803, client.textures, client.field_3814, client.field_6279, client.field_7630, client.field_3823, delta);
        for (class_864 entity : client.field_3803.field_4541) {
            if (entity != client.field_6279 || client.field_3823.field_949 != 0) { // the camera entity in third person only
                class_550.field_2094.method_6913(entity, 0, 0, 0, 0, delta, false);
            }
        }
        world.drawBlockOutline(client.field_3805, client.field_3822, 0, delta);
        client.particles.renderParticles(client.field_6279, delta);
        renderHand(delta, 0);
    }

    public void setupCamera(float delta, int eye) {
        class_1600 client = class_1600.method_2965();
        Project.gluPerspective(client.field_3823.field_958, (float) client.field_3801 / client.field_3802, 0.05F, 256);
        transformCamera(delta);
    }

    public void transformCamera(float delta) {
        class_1699 camera = class_1600.method_2965().field_6279;
        float eye = 1.62F;
        double x = camera.field_3252, y = camera.field_3253 + eye, z = camera.field_3254;
        double distance = 4; // local slot 10, as in the game (which shortens it by a ray from x, y, z)
        this.distance = distance;
    }

    public void renderHand(float delta, int eye) {
        class_1600 client = class_1600.method_2965();
        Project.gluPerspective(client.field_3823.field_958, (float) client.field_3801 / client.field_3802, 0.05F, 512);
        if (client.field_3823.field_949 == 0 && !client.field_3823.field_948) {
            hand.renderArmHoldingItem(delta);
        }
    }
}
