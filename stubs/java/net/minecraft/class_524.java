/* Stand-in for the game's GameRenderer. */
package net.minecraft;

import org.lwjgl.input.Mouse;
import org.lwjgl.util.glu.Project;

public class class_524 {
    public final class_529 hand = new class_529();
    public double distance;

    public void renderGui(float delta) {
        class_1600 client = class_1600.method_2965();
        if (client.field_3816 == null) {
            // Turns by raw mouse deltas, with no sensitivity scaling as in the game.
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
        class_550.field_2094.method_1523(null, null, null, client.field_6279, null, null, delta);
        for (class_864 entity : client.field_3803.field_4541) {
            class_550.field_2094.method_6913(entity, 0, 0, 0, 0, delta, false);
        }
        new class_530().drawBlockOutline(client.field_3805, client.field_3822, 0, delta);
        client.particles.renderParticles(client.field_6279, delta);
        renderHand(delta, 0);
    }

    public void setupCamera(float delta, int eye) {
        // Fixed field of view and far plane here; the game takes them from its options.
        Project.gluPerspective(70, 854F / 480, 0.05F, 256); // the window's aspect
        transformCamera(delta);
    }

    public void transformCamera(float delta) {
        class_1699 camera = class_1600.method_2965().field_6279;
        float eye = 1.62F;
        double x = camera.field_3252, y = camera.field_3253 + eye, z = camera.field_3254;
        double distance = 4; // local slot 10, as in the game
        this.distance = distance;
    }

    public void renderHand(float delta, int eye) {
        Project.gluPerspective(70, 854F / 480, 0.05F, 512);
        hand.renderArmHoldingItem(delta);
    }
}
