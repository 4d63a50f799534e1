/* Issue 4: HUD, crosshair, camera and held item, driven through the stand-in game with the mixins. */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenHud.*;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static org.junit.Assert.*;
import static org.lwjgl.input.Keyboard.*;

import dev.prisafen.client.fabric.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.*;
import org.lwjgl.input.Mouse;
import org.lwjgl.util.glu.Project;

public class PrisafenHudTest {
    private final class_1600 mc = Main.boot();
    private final class_988 me = (class_988) mc.field_3805;
    private final class_347 options = mc.field_3823;
    private final List<Runnable> undo = new ArrayList<>();

    @Before
    public void save() {
        for (Mod mod : ALL) {
            boolean on = mod.enabled;
            undo.add(() -> mod.enabled = on);
            for (Setting s : mod.settings) {
                double n = s.number;
                boolean t = s.toggle;
                String x = s.text;
                undo.add(() -> { s.number = n; s.toggle = t; s.text = x; });
            }
        }
    }

    @After
    public void restore() {
        undo.forEach(Runnable::run);
        mc.method_2928(null);
        mc.field_7630 = null;
        mc.hud.sidebar = null;
        me.field_3999.selected = me.field_6773 = options.field_949 = 0;
        Main.ticks(1);
    }

    private List<String> frame() {
        Main.frame();
        return mc.field_3814.drawn;
    }

    private void press(int code) {
        set(code, true);
        Main.ticks(2);
        set(code, false);
        Main.ticks(1);
    }

    @Test
    public void modulesDrawThePlayersStateAndCpsWindow() {
        Arrays.asList(MODULES).forEach(mod -> mod.enabled = true);
        mc.field_7630 = mc.field_3803.field_4544.get(1);
        Mouse.set(0, true);
        Main.ticks(1);
        Mouse.set(0, false);
        mc.interaction.attackEntity(me, mc.field_7630);
        Main.ticks(4);
        assertTrue(frame().containsAll(Arrays.asList("FPS: 60", "X: 8.5", "Facing: South", "1 CPS", "200",
                "Speed II 1:00", "Potions: 2", "Pearls: 16", "Ping: 12 ms", "127.0.0.1", "Reach: 2.50",
                "Health: 20.0")));
        assertTrue(BOXES.containsKey(TARGET));
        Main.ticks(15);
        assertTrue(frame().contains("1 CPS"));
        Main.ticks(1);
        assertFalse(frame().contains("1 CPS"));
        assertEquals(" II X 11", level(0) + level(1) + level(9) + level(10));
    }

    @Test
    public void editorDragMovesAModule() {
        PrisafenFabricHudEditor editor = new PrisafenFabricHudEditor();
        mc.method_2928(editor);
        frame();
        int[] box = BOXES.get(FPS);
        editor.method_1026(box[0] + 2, box[1] + 2, 0);
        editor.method_4259(box[0] + 102, box[1] + 52, 0, 0);
        editor.method_1032(0, 0, 0);
        frame();
        assertEquals(box[0] + box[1] + 150, BOXES.get(FPS)[0] + BOXES.get(FPS)[1], 1);
    }

    /** The custom crosshair's left edge; -1: vanilla. */
    private int crosshair() {
        BOXES.remove(CROSSHAIR);
        frame();
        return BOXES.containsKey(CROSSHAIR) ? BOXES.get(CROSSHAIR)[0] : -1;
    }

    @Test
    public void crosshairAndScoreboard() {
        mc.hud.sidebar = new class_1467("Kills");
        assertTrue(crosshair() < 0 && mc.field_3814.drawn.contains("Kills"));
        CROSSHAIR.enabled = SCOREBOARD.enabled = true;
        assertTrue(crosshair() == 206 && !mc.field_3814.drawn.contains("Kills"));
        options.field_949 = 1;
        assertEquals(-1, crosshair());
        CROSSHAIR.get("third person").toggle = true;
        assertEquals(206, crosshair());
    }

    @Test
    public void stretchCameraAndFullbright() {
        frame();
        assertTrue(Project.aspect == 854F / 480 && mc.renderer.distance == 4);
        STRETCH.enabled = CAMERA.enabled = FULLBRIGHT.enabled = true;
        CAMERA.get("distance").number = 8;
        Main.ticks(1);
        frame();
        assertEquals(1.33, Project.aspect, 1e-4);
        assertEquals(8, mc.renderer.distance, 0);
        assertEquals(100, options.field_959, 0);
        FULLBRIGHT.enabled = false;
        Main.ticks(1);
        assertEquals(0.5, options.field_959, 0);
    }

    @Test
    public void handMovesTurnsSizesAndHides() {
        class_529 hand = mc.renderer.hand;
        frame();
        float vanilla = hand.itemMatrix[12];
        HAND.enabled = true;
        HAND.get("swords and bows").number = 2;
        HAND.get("x").number = 0.5;
        frame();
        assertEquals(2, hand.itemMatrix[0], 1e-4);
        me.field_3999.selected = 1;
        frame();
        assertEquals(1, hand.itemMatrix[0], 1e-4);
        assertEquals(0.5, hand.itemMatrix[12] - vanilla, 1e-4);
        HAND.get("tilt").number = 90;
        frame();
        assertEquals(1, hand.itemMatrix[1], 1e-4);
        HAND.get("hide").toggle = true;
        hand.itemMatrix = null;
        frame();
        assertNull(hand.itemMatrix);
    }

    @Test
    public void togglesActOncePerPress() {
        TOGGLE_SPRINT.enabled = TOGGLE_SNEAK.enabled = SMOOTH_CAMERA.enabled = true;
        press(KEY_LCONTROL);
        press(KEY_LSHIFT);
        press(KEY_C);
        assertTrue(options.field_7657.method_6619() && options.field_939.method_6619() && options.field_954);
        press(KEY_LSHIFT);
        mc.method_2928(new class_388());
        press(KEY_C);
        assertFalse(options.field_939.method_6619() || !options.field_954);
    }

    @Test
    public void fightCameraAndHitSound() {
        FIGHT_CAMERA.enabled = HIT_SOUND.enabled = true;
        HIT_SOUND.get("sound").cycle();
        mc.interaction.attackEntity(me, mc.field_3803.field_4541.get(2));
        Main.ticks(1);
        assertEquals(1, options.field_949);
        assertEquals("note.bassattack", me.sound);
        Main.ticks(60);
        assertEquals(0, options.field_949);
        me.field_6773 = 10;
        Main.ticks(1);
        assertEquals(1, options.field_949);
    }
}
