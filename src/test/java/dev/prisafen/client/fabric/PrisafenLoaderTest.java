/* The mod loads, the GL error check is skipped, far particles are culled. */
package dev.prisafen.client.fabric;

import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;

import java.util.Collections;
import net.minecraft.*;
import org.junit.Test;

public class PrisafenLoaderTest {
    final class_1600 c = boot();

    @Test
    public void modLoadsAndSkipsTheGlCheck() {
        ticks(1);
        frame();
        assertTrue(c.field_3814.drawn.contains("FPS: 60"));
        c.setGlErrorMessage("Post render"); // throws unless skipped
    }

    @Test
    public void farParticlesAreCulled() {
        class_502 near = new class_502(c.field_3803), far = new class_502(c.field_3803);
        near.at(9, 65, 9);
        far.at(1009, 65, 9);
        Collections.addAll(c.particles.particles, near, far);
        frame();
        assertEquals(1, near.drawn);
        assertEquals(0, far.drawn);
    }
}
