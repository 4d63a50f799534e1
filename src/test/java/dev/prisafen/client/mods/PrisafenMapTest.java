/* Issue 5: the map of the stand-in world (player at 8, 8; GUI scale 2; grass at y 64, a pond). */
package dev.prisafen.client.mods;

import static org.junit.Assert.*;

import dev.prisafen.client.fabric.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.*;
import org.lwjgl.input.Keyboard;

public class PrisafenMapTest {
    private final class_1600 mc = Main.boot();
    private final class_197 grass = mc.field_3803.method_3774(0, 64, 0);
    private final float yaw = mc.field_3805.field_3258;
    private final List<String> rects = new ArrayList<>();

    @After
    public void reset() {
        mc.method_2928(null);
        mc.field_3803.set(0, 70, 0, null);
        mc.field_3803.set(1, 65, 1, null);
        mc.field_3803.method_3588().method_212(6000);
        mc.field_3805.field_5323 = 0;
        mc.field_3805.field_3258 = yaw;
        PrisafenMap.picture = null;
        Main.ticks(1); // the Map key seen up
    }

    /** Column x, z of the map rendered through PrisafenFabricCanvas (rects recorded). */
    private int at(int x, int z) throws Exception {
        PrisafenMap.picture = null;
        PrisafenMap.render((PrisafenHud.Canvas) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PrisafenHud.Canvas.class}, (proxy, m, a) -> {
                    if (m.getName().equals("rect")) rects.add(Arrays.toString(a));
                    return m.invoke(PrisafenFabricCanvas.INSTANCE, a);
                }), 427, 240);
        PrisafenMap.Picture p = PrisafenMap.picture;
        return p.pixels[x + 419 + (z + 232) * p.width];
    }

    @Test
    public void mapKeyOpensTheMapAroundThePlayerAndEscapeReturnsToTheMenu() throws Exception {
        Keyboard.set(Keyboard.KEY_M, true);
        Main.ticks(2);
        Keyboard.set(Keyboard.KEY_M, false);
        Main.frame();
        assertTrue(mc.field_3816 instanceof PrisafenFabricMapScreen);
        assertTrue(mc.field_3814.drawn.containsAll(Arrays.asList("Alex", "Plains  12:00")));
        // Grass: map colour 7FB238 times tint 91BD59; water (4040FF x 3F76E4) half over dirt (976D4D).
        assertEquals(0xFF488313, at(8, 8));
        assertEquals(0xFF524498, at(3, 3));
        // The mob's dot; facing: yaw 90 looks west, dots left of the player (213, 120).
        mc.field_3805.field_3258 = 90;
        mc.field_3803.set(1, 65, 1, grass);
        assertEquals(0xFF529615, at(1, 1)); // higher than its north: lighter
        assertEquals(0xFF3D6F10, at(1, 2)); // lower: darker
        assertTrue(rects.contains("[213, 116, 217, 120, -2080704]"));
        assertTrue(rects.contains("[204, 119, 206, 121, -49088]"));
        mc.field_3803.method_3588().method_212(18000);
        assertEquals(0xFF2B4E0B, at(8, 8)); // night
        Method key = class_388.class.getDeclaredMethod("method_1024", char.class, int.class);
        key.setAccessible(true);
        key.invoke(mc.field_3816, '\0', 1);
        assertTrue(mc.field_3816 instanceof PrisafenFabricScreen);
    }

    @Test
    public void unloadedChunksBlankNetherFromPlayersHeight() throws Exception {
        Main.ticks(1);
        assertEquals(0, at(40, 8));
        mc.field_3803.set(0, 70, 0, mc.field_3803.method_3774(0, 10, 0));
        assertEquals(0xFF808080, at(0, 0)); // stone, above its north
        mc.field_3805.field_5323 = -1;
        assertEquals(0xFF488313, at(0, 0));
    }

    @Test
    public void kindsByKeyTextureColourElseMapColour() {
        int kind = PrisafenMapKinds.id("test:a|prisafen:blocks/map_test", 0x123456, false);
        assertEquals(kind, PrisafenMapKinds.id("test:a|prisafen:blocks/map_test", 0, true));
        int other = PrisafenMapKinds.id("test:b|prisafen:blocks/none", 0x123456, true);
        assertFalse(PrisafenMapKinds.liquid(kind));
        assertTrue(PrisafenMapKinds.liquid(other));
        // Red and blue pixels; the clear one does not count.
        assertEquals(0xFF7F007F, PrisafenMapKinds.color(kind));
        assertEquals(0xFF123456, PrisafenMapKinds.color(other));
    }
}
