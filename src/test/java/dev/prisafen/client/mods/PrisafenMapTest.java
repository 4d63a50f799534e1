/* The map (player at 8, 8; GUI scale 2). */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenMapKinds.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;
import static org.lwjgl.input.Keyboard.*;

import dev.prisafen.client.fabric.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.class_1600;
import org.junit.*;

public class PrisafenMapTest {
    final class_1600 mc = boot();

    @After
    public void reset() {
        mc.method_2928(null);
        mc.field_3803.method_3588().method_212(6000);
        mc.field_3805.field_3258 = mc.field_3805.field_5323 = 0;
    }

    /** Column x, z (-22..37, -4..19) of a new map; canvas calls go to drawn. */
    int at(int x, int z) {
        ticks(1);
        PrisafenMap.picture = null;
        PrisafenMap.render((PrisafenHud.Canvas) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PrisafenHud.Canvas.class}, (p, m, a) -> mc.field_3814.drawn.add(m.getName()
                        + Arrays.toString(a)) ? m.invoke(PrisafenFabricCanvas.INSTANCE, a) : null), 30, 12);
        return PrisafenMap.picture.pixels[x + 22 + (z + 4) * 60];
    }

    @Test
    public void mapKeyOpensTheMapEscapeReturnsToTheMenu() {
        set(KEY_M, true);
        ticks(2);
        set(KEY_M, false);
        frame();
        mc.field_3805.field_3258 = 90;
        mc.field_3803.method_3588().method_212(18000);
        assertEquals(0xFF31285B, at(3, 3)); // water over dirt, at night
        // Markers, facing west (yaw 90), biome, time.
        assertTrue(mc.field_3814.drawn.containsAll(Arrays.asList("Alex", "rect[15, 2, 19, 6, -2080704]",
                "Plains  12:00", "rect[6, 5, 8, 7, -49088]")));
        ((PrisafenFabricMapScreen) mc.field_3816).method_1024('\0', 1);
        assertTrue(mc.field_3816 instanceof PrisafenFabricScreen);
    }

    @Test
    public void unloadedBlankNetherFromPlayersHeight() {
        assertEquals(0, at(35, 8));
        mc.field_3803.set(0, 70, 0, mc.field_3803.method_3774(0, 10, 0));
        assertEquals(0xFF808080, at(0, 0)); // stone, lighter than its north
        mc.field_3805.field_5323 = -1;
        assertEquals(0xFF488313, at(0, 0));
    }

    @Test
    public void kindIdsAndTextureColours() {
        int kind = id("a|prisafen:blocks/map_test", 1, false);
        assertEquals(kind, id("a|prisafen:blocks/map_test", 2, true));
        assertEquals(0xFF7F007F, color(kind)); // red and blue, not clear pixels
        assertEquals(0xFF123456, color(id("b|none", 0x123456, true)));
    }
}
