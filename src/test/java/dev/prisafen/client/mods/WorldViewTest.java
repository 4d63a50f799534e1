/*
 * World view jobs in the stand-in game. GL colour checks hide the mod's HUD (field_950), which resets
 * it. @After puts back what the tests change.
 */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenMods.*;
import static org.junit.Assert.*;
import static org.lwjgl.opengl.GL11.*;

import dev.prisafen.client.fabric.PrisafenFabricClient;
import java.nio.FloatBuffer;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.*;
import org.lwjgl.input.*;

public class WorldViewTest {
    static final class_1600 c = Main.boot();
    final class_481 p = c.field_3805;
    final float yaw = p.field_3258;
    final String clip = class_388.method_1038();
    final List<String> drawn = c.field_3814.drawn;
    final FloatBuffer mv = gl(GL_MODELVIEW_MATRIX), pr = gl(GL_PROJECTION_MATRIX);

    static FloatBuffer gl(int name) {
        FloatBuffer b = FloatBuffer.allocate(16);
        glGetFloat(name, b);
        return b;
    }

    static void load(int mode, float... m) {
        glMatrixMode(mode);
        glLoadMatrix(FloatBuffer.wrap(m));
    }

    static int argb() {
        int argb = 0;
        for (int i : new int[] {3, 0, 1, 2}) {
            argb = argb << 8 | Math.round(gl(GL_CURRENT_COLOR).get(i) * 255);
        }
        return argb;
    }

    @After
    public void restore() {
        OUTLINE.enabled = HITBOXES.enabled = TIME.enabled = MOTION_BLUR.enabled = class_550.field_5192 = c.field_3823.field_950 = false;
        OUTLINE.get("width").number = 2;
        HITBOXES.get("players").text = "FFFFFF";
        TIME.get("time").number = 6000;
        PrisafenFabricClient.ownNametag = false;
        PrisafenWaypoints.WAYPOINTS.clear();
        class_388.method_1036(clip);
        c.field_3816 = null;
        c.field_3823.field_949 = p.field_5323 = 0;
        p.field_3258 = p.field_3194 = yaw;
        p.at(8.5, 65, 8.5);
        Keyboard.set(Keyboard.KEY_LMENU, false);
        Main.ticks(1);
        load(GL_PROJECTION, pr.array());
        load(GL_MODELVIEW, mv.array());
    }

    @Test
    public void waypointsCapturedAndDrawnInOwnDimension() {
        Keyboard.set(Keyboard.KEY_B, true);
        Main.ticks(1);
        Keyboard.set(Keyboard.KEY_B, false);
        assertEquals("8 65 8", class_388.method_1038());
        // w = -z; 2 west, 10 south of it: 0.6 of the width.
        load(GL_PROJECTION, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0);
        load(GL_MODELVIEW, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
        p.at(6.5, 65, 18.5);
        Main.ticks(1);
        Main.frame();
        assertTrue(drawn.contains("Waypoint 1 (10m)"));
        assertArrayEquals(new float[] {512.4F, 240}, PrisafenLegacyWorld.project(8.5, 65, 8.5), 0.01F);
        p.field_5323 = -1;
        Main.ticks(1);
        Main.frame();
        assertFalse(drawn.contains("Waypoint 1 (10m)"));
    }

    @Test
    public void outlineAndHitboxesColoursAndWidths() {
        c.field_3823.field_950 = true;
        Main.frame();
        assertEquals(0x66000000, argb());
        OUTLINE.enabled = HITBOXES.enabled = true;
        OUTLINE.get("width").number = 3;
        Main.frame();
        assertEquals(0xFF55FFFF, argb());
        assertEquals(3, gl(GL_LINE_WIDTH).get(0), 0);
        HITBOXES.get("players").text = "00FF00";
        List<class_864> e = c.field_3803.field_4541;
        class_550 d = class_550.field_2094;
        d.method_6913(e.get(1), 0, 0, 0, 0, 0, false);
        assertEquals(0xFF00FF00, argb());
        d.method_6913(e.get(2), 0, 0, 0, 0, 0, false);
        assertEquals(0xFFFF5555, argb());
        assertEquals(2, gl(GL_LINE_WIDTH).get(0), 0);
        class_550.field_5192 = true;
        d.method_6913(new class_864(null), 0, 0, 0, 0, 0, false);
        assertEquals(-1, argb());
        assertEquals(1, gl(GL_LINE_WIDTH).get(0), 0);
    }

    @Test
    public void timeShownThenRestored() {
        class_1150.Properties world = c.field_3803.method_3588();
        long real = world.method_220();
        long[] seen = new long[1];
        c.field_3816 = new class_388() {
            public void method_1025(int x, int y, float t) {
                seen[0] = world.method_220();
            }
        };
        TIME.enabled = true;
        TIME.get("time").number = 18000;
        Main.frame();
        assertEquals(18000, seen[0]);
        assertEquals(real, world.method_220());
    }

    @Test
    public void motionBlurOnlyWhileTurning() {
        c.field_3823.field_950 = true;
        MOTION_BLUR.enabled = true;
        Main.frame();
        p.field_3258 += 30; // fov 70: full strength
        Main.frame();
        assertEquals(0x80FFFFFF, argb());
        MOTION_BLUR.enabled = false;
        p.field_3258 += 30;
        Main.frame();
        assertEquals(0x66000000, argb());
        MOTION_BLUR.enabled = true;
        Main.frame();
        c.field_3816 = new class_388();
        p.field_3258 += 30;
        Main.frame();
        assertEquals(0x66000000, argb());
    }

    @Test
    public void freelookTurnsCameraNotPlayer() {
        Keyboard.set(Keyboard.KEY_LMENU, true);
        Main.ticks(1);
        assertEquals(1, c.field_3823.field_949);
        Mouse.move(100, 0);
        Main.frame();
        assertEquals(yaw, p.field_3258, 0);
        assertEquals(yaw + 15, class_550.field_2094.field_2102, 1e-4);
        Keyboard.set(Keyboard.KEY_LMENU, false);
        Main.ticks(1);
        assertEquals(0, c.field_3823.field_949);
    }

    @Test
    public void chatSlideLoadingScreenOwnNameTag() throws Exception {
        c.hud.chat.addMessage(new class_1982(), 0);
        c.hud.chat.lines.remove(0);
        assertTrue(PrisafenChat.offset() > 4);
        Thread.sleep(250);
        assertEquals(0, PrisafenChat.offset(), 0);
        drawn.clear();
        c.method_2915();
        assertEquals(Arrays.asList("Prisafen"), drawn);
        c.field_3823.field_949 = 1;
        Main.frame();
        assertFalse(drawn.contains("Steve"));
        PrisafenFabricClient.ownNametag = true;
        Main.frame();
        assertTrue(drawn.contains("Steve"));
    }
}
