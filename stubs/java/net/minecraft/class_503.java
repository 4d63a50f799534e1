/* Stand-in for the game's ParticleManager. */
package net.minecraft;

import java.util.*;

public class class_503 {
    public final List<class_502> particles = new ArrayList<>();

    public void renderParticles(class_864 camera, float tickDelta) {
        for (class_502 particle : particles) {
            // A new buffer each call; the game shares one.
            particle.method_1283(new class_533(), tickDelta, 0, 0, 0, 0, 0);
        }
    }
}
