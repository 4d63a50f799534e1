/* The world view mods. Colour checks hide the HUD (field_950), which resets the colour. */
package dev.prisafen.client.mods;

import static dev.prisafen.client.fabric.PrisafenFabricClient.ownNametag;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;
import static org.lwjgl.input.Keyboard.*;
import static org.lwjgl.opengl.GL11.*;

import java.nio.FloatBuffer;
import java.util.List;
import net.minecraft.*;
import org.junit.*;

public class WorldViewTest {
    final class_1600 c = boot();
    final class_347 o = c.field_3823;
    final class_481 p = c.field_3805;
    final List<String> drawn = c.field_3814.drawn;

    static void drew(float... rgbaAndWidth) {
        float[] got = new float[5];
        glGetFloat(GL_CURRENT_COLOR, FloatBuffer.wrap(got));
        glGetFloat(GL_LINE_WIDTH, FloatBuffer.wrap(got, 4, 1));
        assertArrayEquals(rgbaAndWidth, got, .01F);
    }

    static void hitbox(class_864 entity) {
        class_550.field_2094.method_6913(entity, 0, 0, 0, 0, 0, false);
    }

    @After
    public void restore() {
        OUTLINE.enabled = HITBOXES.enabled = TIME.enabled = MOTION_BLUR.enabled = class_550.field_5192 = o.field_950 = false;
        c.field_3816 = null;
        o.field_949 = p.field_5323 = 0;
        p.at(8.5, 65, 8.5);
    }

    @Test
    public void waypointsCaptureAndDraw() {
        set(KEY_B, true);
        ticks(1);
        set(KEY_B, false);
        assertEquals("8 65 8", class_388.method_1038());
        glViewport(0, 0, 854, 480); // the window
        // w = -z: the point is 10 ahead, 2 right, 1 up.
        glLoadMatrix(FloatBuffer.wrap(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0}));
        p.at(6.5, 64, 18.5);
        ticks(1);
        frame();
        assertTrue(drawn.contains("Waypoint 1 (10m)"));
        assertArrayEquals(new float[] {512.4F, 216}, PrisafenLegacyWorld.project(8.5, 65, 8.5), .01F);
        p.field_5323 = -1;
        ticks(1);
        frame();
        assertFalse(drawn.contains("Waypoint 1 (10m)"));
    }

    @Test
    public void freelookTurnsOnlyCamera() {
        set(KEY_LMENU, true);
        ticks(1);
        assertEquals(1, o.field_949);
        org.lwjgl.input.Mouse.move(100, 0);
        frame();
        assertEquals(0, p.field_3258, 0);
        assertEquals(15, class_550.field_2094.field_2102, 1e-4);
        set(KEY_LMENU, false);
        ticks(1);
        assertEquals(0, o.field_949);
    }

    @Test
    public void outlineAndMotionBlur() {
        o.field_950 = OUTLINE.enabled = MOTION_BLUR.enabled = true;
        OUTLINE.get("width").number = 3;
        frame();
        drew(.33F, 1, 1, 1, 3);
        p.field_3258 += 30;
        frame();
        drew(1, 1, 1, .5F, 3);
        c.field_3816 = new class_388();
        p.field_3258 -= 30;
        frame();
        drew(.33F, 1, 1, 1, 3);
    }

    @Test
    public void hitboxColoursAndWidth() {
        HITBOXES.enabled = true;
        HITBOXES.get("players").text = "00FF00";
        hitbox(c.field_3803.field_4541.get(1));
        drew(0, 1, 0, 1, 2);
        hitbox(new class_971(null));
        drew(1, .33F, .33F, 1, 2);
        class_550.field_5192 = true;
        hitbox(new class_864(null));
        drew(1, 1, 1, 1, 1);
    }

    @Test
    public void chatSlidesIn() throws Exception {
        c.hud.chat.addMessage(new class_1982(), 0);
        c.hud.chat.lines.remove(0);
        assertTrue(PrisafenChat.offset() > 4);
        Thread.sleep(250);
        assertEquals(0, PrisafenChat.offset(), 0);
    }

    @Test
    public void loadingScreenDrawsName() {
        c.method_2915();
        assertTrue(drawn.contains("Prisafen"));
    }

    @Test
    public void ownNameTagInThirdPerson() {
        o.field_949 = 1;
        ownNametag = true;
        frame();
        assertTrue(drawn.contains("Steve"));
        ownNametag = false;
        frame();
        assertFalse(drawn.contains("Steve"));
    }

    @Test
    public void timeWhileRendering() {
        PrisafenHud.game.openMap();
        TIME.enabled = true;
        TIME.get("time").number = 18000;
        frame();
        assertTrue(drawn.contains("Plains  00:00"));
        assertEquals(6000, c.field_3803.method_3583());
    }
}
