/* Stand-in for the game's GameRenderer (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.util.glu.Project;

public class class_524 {
    public final class_529 hand = new class_529();
    public final class_530 world = new class_530();
    public double distance; // the last camera distance

    /** A frame: the mouse turn, the world, the in-game HUD, the open screen. */
    public void renderGui(float delta) {
        class_1600 client = class_1600.method_2965();
        if (client.field_3805 != null && client.field_3816 == null) {
            client.field_3805.method_2534(Mouse.getDX(), Mouse.getDY());
        }
        if (client.field_3803 != null) {
            renderWorld(delta, 0);
            client.hud.render(delta, client.field_3816 != null, 0, 0);
        }
        if (client.field_3816 != null) {
            client.field_3816.method_1025(0, 0, delta);
        }
    }

    public void renderWorld(float delta, long limit) {
        class_1600 client = class_1600.method_2965();
        setupCamera(delta, 0);
        class_550 d = class_550.field_2094;
        d.method_1523(client.field_3803, client.textures, client.field_3814, client.field_6279, client.field_7630, client.field_3823, delta);
        for (class_864 e : client.field_3803.field_4541) {
            if (e != client.field_6279 || client.field_3823.field_949 != 0) { // the camera entity in third person only
                d.method_6913(e, e.field_3252 - d.field_2105, e.field_3253 - d.field_2106, e.field_3254 - d.field_2107, e.field_3258, delta, false);
            }
        }
        if (client.field_3822 != null) {
            world.drawBlockOutline(client.field_3805, client.field_3822, 0, delta);
        }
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
        double x = camera.field_3211 + (camera.field_3252 - camera.field_3211) * delta;
        double y = camera.field_3212 + (camera.field_3253 - camera.field_3212) * delta + eye;
        double z = camera.field_3213 + (camera.field_3254 - camera.field_3213) * delta;
        // Local slot 10, as in the game, which shortens it by a ray from x, y, z; the stand-in does not.
        double distance = 4.0;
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
