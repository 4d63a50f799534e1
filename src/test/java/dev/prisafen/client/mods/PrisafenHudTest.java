/* The HUD modules in the stand-in game. */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenHud.*;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;

import dev.prisafen.client.fabric.*;
import java.util.*;
import net.minecraft.*;
import org.junit.*;
import org.lwjgl.input.*;

public class PrisafenHudTest {
    final class_1600 mc = boot();
    final class_481 me = mc.field_3805;
    final class_347 options = mc.field_3823;
    final List<Mod> on = new ArrayList<>();

    void on(Mod... mods) {
        Collections.addAll(on, mods);
        on.forEach(mod -> mod.enabled = true);
    }

    @After
    public void restore() {
        on.forEach(mod -> mod.enabled = false);
        mc.method_2928(null);
        options.field_949 = 0;
    }

    @Test
    public void modulesDrawPlayerState() {
        on(POTIONS, ITEMS, PING, SERVER, REACH, HEALTH, TARGET);
        mc.field_7630 = mc.field_3803.field_4544.get(1);
        new class_477().attackEntity(me, me);
        Mouse.set(0, true);
        ticks(20);
        Mouse.set(0, false);
        frame();
        assertTrue(mc.field_3814.drawn.containsAll(Arrays.asList("X: 8.5", "Facing: South", "1 CPS",
                "200", "Speed II 1:00", "Potions: 2", "Pearls: 16", "Ping: 12 ms", "127.0.0.1", "Reach: 2.50",
                "Health: 20.0", "Alex")));
        ticks(1); // past the CPS window
        frame();
        assertFalse(mc.field_3814.drawn.contains("1 CPS"));
        assertEquals(" 11", level(0) + level(10));
    }

    @Test
    public void editorDragMovesAModule() {
        mc.field_7630 = mc.field_3803.field_4544.get(1);
        on(TARGET);
        ticks(1);
        frame();
        PrisafenFabricHudEditor editor = new PrisafenFabricHudEditor();
        mc.method_2928(editor);
        int[] box = BOXES.get(TARGET);
        editor.method_1026(box[0], box[1], 0);
        editor.method_4259(box[0], box[1] + 50, 0, 0);
        frame();
        assertTrue(BOXES.get(TARGET)[1] - box[1] >= 49);
    }

    @Test
    public void toggleKeysFightCameraHitSound() {
        on(TOGGLE_SPRINT, TOGGLE_SNEAK, SMOOTH_CAMERA, FIGHT_CAMERA, HIT_SOUND);
        HIT_SOUND.get("sound").cycle();
        new class_477().attackEntity(me, me);
        for (int key : new int[] {Keyboard.KEY_LCONTROL, Keyboard.KEY_LSHIFT, Keyboard.KEY_C}) {
            Keyboard.set(key, true);
            ticks(2);
            Keyboard.set(key, false);
        }
        assertTrue(options.field_7657.method_6619() && options.field_939.method_6619() && options.field_954
                && options.field_949 == 1 && me.sound.equals("note.bassattack"));
        ticks(60);
        assertEquals(0, options.field_949);
    }

    float[] handMatrix() {
        frame();
        return mc.renderer.hand.itemMatrix;
    }

    @Test
    public void handMovesTurnsSizesHides() {
        float vanilla = handMatrix()[12];
        on(HAND);
        HAND.get("swords and bows").number = 2;
        HAND.get("x").number = 0.5;
        float[] matrix = handMatrix();
        // Moved 0.5, sized 2 (swords) around the pivot 0.56.
        assertTrue(matrix[0] == 2 && Math.abs(matrix[12] - vanilla + 0.06) < 1e-4);
        HAND.get("tilt").number = 90;
        assertEquals(2, handMatrix()[1], 1e-4);
        HAND.get("hide").toggle = true;
        mc.renderer.hand.itemMatrix = null;
        assertNull(handMatrix());
    }

    @Test
    public void crosshairScoreboardStretchCameraFullbright() {
        assertTrue(stretch(2) == 1 && cameraDistance(3) == 3);
        mc.hud.sidebar = new class_1467("Kills");
        CAMERA.get("distance").number = 8;
        on(CROSSHAIR, SCOREBOARD, STRETCH, CAMERA, FULLBRIGHT);
        ticks(1);
        frame();
        assertTrue(BOXES.remove(CROSSHAIR) != null && !mc.field_3814.drawn.contains("Kills") && options.field_959 == 100
                && Math.abs(org.lwjgl.util.glu.Project.aspect - 1.33) < 1e-4 && mc.renderer.distance == 8);
        options.field_949 = 1;
        frame();
        assertNull(BOXES.remove(CROSSHAIR));
        CROSSHAIR.get("third person").toggle = true;
        frame();
        assertNotNull(BOXES.remove(CROSSHAIR));
        FULLBRIGHT.enabled = false;
        ticks(1);
        assertTrue(options.field_959 == 0.5);
    }
}
