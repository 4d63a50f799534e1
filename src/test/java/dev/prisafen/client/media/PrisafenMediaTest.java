/*
 * Music and lyrics in the stand-in game, with stubs/bin/playerctl as the desktop player: ticks ask
 * it, frames draw the HUD and world lyrics. The song started 1 s before its answer.
 */
package dev.prisafen.client.media;

import static dev.prisafen.client.mods.PrisafenMods.MUSIC;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.*;

public class PrisafenMediaTest {
    static final File STATE = new File("stubs/bin/playerctl.state"), LRC = new File("prisafen/lyrics/Ann - Song.lrc");
    final class_1600 c = Main.boot();

    /** Writes the player state (null: nothing plays), ticks and waits for the answer. */
    static void play(String status) throws Exception {
        STATE.delete();
        if (status != null) {
            Files.write(STATE.toPath(), (status + "\nAnn\nSong\n" + (System.currentTimeMillis() - 1000) + "\n").getBytes("UTF-8"));
        }
        PrisafenMedia.asked = 0;
        Main.ticks(1);
        for (int i = 0; i < 500 && PrisafenMedia.asking; i++) {
            Thread.sleep(10);
        }
    }

    List<String> frame() {
        Main.frame();
        return c.field_3814.drawn;
    }

    @Before
    public void lyrics() throws Exception {
        System.setProperty("prisafen.player", new File("stubs/bin/playerctl").getAbsolutePath());
        LRC.getParentFile().mkdirs();
        Files.write(LRC.toPath(), "[00:02.00] second words\nno time\n[01:01.25]last\n[00:00.50] first words\n".getBytes("UTF-8"));
    }

    @After
    public void reset() throws Exception {
        LRC.delete();
        LRC.getParentFile().delete();
        LRC.getParentFile().getParentFile().delete();
        play(null);
        MUSIC.get("hud").toggle = true;
        c.field_3823.field_949 = 0;
        c.method_2928(null);
    }

    @Test
    public void readsLrc() {
        assertEquals("{500=first words, 2000=second words, 61250=last}", PrisafenMedia.read(LRC).toString());
    }

    @Test
    public void hudSongAndMovingLine() throws Exception {
        play("Playing");
        assertTrue(frame().containsAll(Arrays.asList("♪ Ann - Song", "first words")));
        Thread.sleep(1200);
        assertTrue(frame().contains("second words"));
        assertFalse(c.field_3814.drawn.contains("first words"));
    }

    @Test
    public void nothingWithoutSongOrUnderScreen() throws Exception {
        play("Playing");
        c.method_2928(new class_388());
        assertFalse(frame().contains("♪ Ann - Song"));
        c.method_2928(null);
        play(null);
        assertFalse(frame().contains("♪ Ann - Song"));
    }

    @Test
    public void thirdPersonLineAboveHead() throws Exception {
        MUSIC.get("hud").toggle = false;
        play("Playing");
        assertFalse(frame().contains("first words"));
        c.field_3823.field_949 = 1;
        assertTrue(frame().contains("first words"));
    }
}
