/* The menu, its settings and keys, through stand-in keys and clicks. */
package dev.prisafen.client.fabric;

import static dev.prisafen.client.mods.PrisafenLegacyKeys.code;
import static dev.prisafen.client.mods.PrisafenMods.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;
import static org.lwjgl.input.Keyboard.*;

import net.minecraft.class_388;
import org.junit.*;

public class PrisafenMenuTest {
    final Setting thickness = CROSSHAIR.get("thickness"), sound = HIT_SOUND.get("sound"), key = FREELOOK.get("key");

    @Before
    @After
    public void reset() {
        boot().method_2928(null);
        PrisafenFabricClient.clientMenuEnabled = true;
        sound.text = "Pling";
        key.text = "LMENU";
        set(KEY_LCONTROL, false);
        ticks(1);
    }

    void menuKey() {
        ticks(1);
        set(KEY_RSHIFT, true);
        ticks(2);
        set(KEY_RSHIFT, false);
    }

    PrisafenFabricScreen menu() {
        return (PrisafenFabricScreen) boot().field_3816;
    }

    void type(int key) {
        menu().method_1024('\0', key);
    }

    void click(String... texts) {
        for (String text : texts) {
            click(text, 1, 0);
        }
    }

    /** Clicks dx into the first row drawn that starts with text. */
    void click(String text, int dx, int button) {
        PrisafenFabricScreen.Row row = menu().layout().stream().filter(r -> r.text.startsWith(text)).findFirst().get();
        menu().method_1026(row.x + dx, row.y + 1, button);
    }

    @Test
    public void menuKeyTogglesTheMenu() {
        menuKey();
        click("Client menu"); // off: the key needs Ctrl
        menuKey();
        assertNotNull(menu());
        set(KEY_LCONTROL, true);
        menuKey();
        assertNull(menu());
    }

    @Test
    public void modAndSettingsChange() {
        menuKey();
        click("Crosshair", 80, 0); // its switch
        assertTrue(CROSSHAIR.enabled);
        click("Crosshair", 80, 0);
        assertFalse(CROSSHAIR.enabled);
        click("Crosshair", "dynamic:");
        assertFalse(CROSSHAIR.get("dynamic").toggle);
        click("thickness:", 1, 1); // stays at its minimum
        click("thickness:", "thickness:");
        click("thickness:", 1, 1);
        assertEquals(2, thickness.number, 0);
        thickness.number = 4;
        click("thickness:"); // stays at its maximum
        assertEquals(4, thickness.number, 0);
        click("color:");
        menuKey(); // ignored while typing or capturing
        menu().method_1024('a', KEY_A);
        class_388.method_1036("12");
        set(KEY_LCONTROL, true);
        type(KEY_V);
        assertEquals("FFFFFFa12", CROSSHAIR.get("color").text);
        click("Hit sound", "sound:");
        assertEquals("Bell", sound.text);
        click("Freelook", "key:");
        menuKey();
        type(KEY_F);
        assertEquals("F", key.text);
        click("key:");
        type(KEY_ESCAPE);
        assertEquals("NONE", key.text);
        assertEquals(-99, code("MOUSE1"));
        assertEquals(0, code("NONE"));
    }

    @Test
    public void gameMenuAndEscape() {
        menuKey();
        type(KEY_ESCAPE);
        assertNull(menu());
        menuKey();
        click("Game menu");
        assertSame(class_388.class, boot().field_3816.getClass());
    }
}
