/* Issue 3: the menu, its settings and keys, driven by stand-in keys, ticks and clicks. */
package dev.prisafen.client.fabric;

import static org.junit.Assert.*;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static org.lwjgl.input.Keyboard.*;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenLegacyKeys;
import net.minecraft.class_1600;
import net.minecraft.class_388;
import net.minecraft.client.main.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

public class PrisafenMenuTest {
    private final class_1600 mc = Main.boot();

    @Before
    @After
    public void reset() {
        mc.method_2928(null);
        PrisafenFabricClient.clientMenuEnabled = true;
        CROSSHAIR.enabled = false;
        CROSSHAIR.get("thickness").number = 1;
        CROSSHAIR.get("dynamic").toggle = true;
        HIT_SOUND.get("sound").text = "Pling";
        FREELOOK.get("key").text = "LMENU";
        OUTLINE.get("color").text = "55FFFF";
        set(KEY_LCONTROL, false);
        Mouse.set(1, false);
    }

    private void press(int key) {
        set(key, true);
        Main.ticks(2);
        set(key, false);
        Main.ticks(1);
    }

    private PrisafenFabricScreen menu() {
        return (PrisafenFabricScreen) mc.field_3816;
    }

    /** After a frame, clicks the row `after` rows past the first drawn row starting with text. */
    private void click(String text, int after, int button) {
        Main.frame();
        int i = 0;
        while (!menu().rows.get(i).text.startsWith(text)) {
            i++;
        }
        PrisafenFabricScreen.Row row = menu().rows.get(i + after);
        menu().method_1026(row.x + 1, row.y + 1, button);
    }

    @Test
    public void menuKeyTogglesOncePerPress() {
        press(KEY_RSHIFT);
        assertNotNull(menu());
        press(KEY_RSHIFT);
        assertNull(mc.field_3816);
        PrisafenFabricClient.clientMenuEnabled = false;
        press(KEY_RSHIFT);
        assertNull(mc.field_3816);
        set(KEY_LCONTROL, true);
        press(KEY_RSHIFT);
        assertNotNull(menu());
        click("Freelook", 0, 0);
        click("key:", 0, 0);
        press(KEY_RSHIFT);
        assertTrue(PrisafenFabricScreen.capturingKey);
        menu().method_1024('\0', KEY_ESCAPE);
        click("Outline", 0, 0);
        click("color:", 0, 0);
        press(KEY_RSHIFT);
        assertTrue(menu().wantsText());
        menu().method_1024('\n', KEY_RETURN);
        press(KEY_RSHIFT);
        assertNull(mc.field_3816);
    }

    @Test
    public void modsAndSettingsChangeFromTheMenu() {
        press(KEY_RSHIFT);
        click("Crosshair", 1, 0);
        assertTrue(CROSSHAIR.enabled);
        click("Crosshair", 0, 0);
        click("dynamic:", 0, 0);
        assertFalse(CROSSHAIR.get("dynamic").toggle);
        click("thickness:", 0, 0);
        assertEquals(2, CROSSHAIR.get("thickness").number, 0);
        for (int i = 0; i < 3; i++) {
            click("thickness:", 0, 1);
        }
        assertEquals(1, CROSSHAIR.get("thickness").number, 0);
        click("Crosshair", 1, 0);
        assertFalse(CROSSHAIR.enabled);

        click("Hit sound", 0, 0);
        click("sound:", 0, 0);
        assertEquals("Bell", HIT_SOUND.get("sound").text);

        click("Freelook", 0, 0);
        click("key:", 0, 0);
        menu().method_1024('f', KEY_F);
        assertEquals("F", FREELOOK.get("key").text);
        click("key:", 0, 0);
        menu().method_1024('\0', KEY_ESCAPE);
        assertEquals("NONE", FREELOOK.get("key").text);
        assertSame(PrisafenFabricScreen.class, mc.field_3816.getClass());

        click("Outline", 0, 0);
        click("color:", 0, 0);
        menu().method_1024('\b', KEY_BACK);
        menu().method_1024('a', KEY_A);
        PrisafenHud.game.clipboard("12");
        set(KEY_LCONTROL, true);
        menu().method_1024('\u0016', KEY_V);
        assertEquals("55FFFa12", OUTLINE.get("color").text);
    }

    @Test
    public void gameMenuOpensPauseAndEscapeCloses() {
        press(KEY_RSHIFT);
        click("Game menu", 0, 0);
        assertSame(class_388.class, mc.field_3816.getClass());
        mc.method_2928(null);
        press(KEY_RSHIFT);
        menu().method_1024('\0', KEY_ESCAPE);
        assertNull(mc.field_3816);
    }

    @Test
    public void keyCodesAndSettingBounds() {
        assertEquals(KEY_RSHIFT, PrisafenLegacyKeys.code("RSHIFT"));
        assertEquals(-99, PrisafenLegacyKeys.code("MOUSE1"));
        assertEquals(0, PrisafenLegacyKeys.code("NONE"));
        Mouse.set(1, true);
        assertTrue(PrisafenLegacyKeys.down(-99));
        assertFalse(PrisafenLegacyKeys.down(0));
        assertEquals("Button 2", PrisafenFabricClient.keyName("MOUSE1"));
        assertEquals("NONE", PrisafenFabricClient.keyName("NONE"));
        for (int i = 0; i < 5; i++) {
            CROSSHAIR.get("thickness").step(1);
        }
        assertEquals(4, CROSSHAIR.get("thickness").number, 0);
    }
}
