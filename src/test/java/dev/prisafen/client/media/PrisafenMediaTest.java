/* Music: stubs/bin/playerctl plays a song begun 1 s before the test. */
package dev.prisafen.client.media;

import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import org.junit.*;

public class PrisafenMediaTest {
    static final Path LRC = Paths.get("prisafen/lyrics/Ann - Song.lrc");
    final class_1600 c = boot();

    /** "": nothing plays. */
    void play(String state) throws Exception {
        Files.write(Paths.get("stubs/bin/playerctl.state"), state.getBytes());
        PrisafenMedia.asked = 0;
        ticks(1);
        while (PrisafenMedia.asking) Thread.yield();
    }

    int drawn(String text) {
        frame();
        return Collections.frequency(c.field_3814.drawn, text);
    }

    @Before
    public void playSong() throws Exception {
        System.setProperty("prisafen.player", "stubs/bin/playerctl");
        Files.createDirectories(LRC.getParent());
        Files.write(LRC, "[00:02.00] two\nno time\n[01:01.25]3\n[00:00.50] one".getBytes());
        play("Playing\nAnn\nSong\n" + (System.currentTimeMillis() - 1000));
    }

    @After
    public void stop() throws Exception {
        play("");
        c.field_3823.field_949 = 0;
    }

    @Test
    public void lrcReading() {
        assertEquals("{500=one, 2000=two, 61250=3}", PrisafenMedia.read(LRC).toString());
    }

    @Test
    public void songOnHudAndLineAboveHead() throws Exception {
        assertEquals(1, drawn("♪ Ann - Song"));
        assertEquals(1, drawn("one"));
        c.field_3823.field_949 = 1;
        assertEquals(2, drawn("one"));
        Thread.sleep(1200);
        assertEquals(2, drawn("two"));
        c.method_2928(new class_388());
        assertEquals(1, drawn("two"));
        c.method_2928(null);
        play("");
        assertEquals(0, drawn("♪ Ann - Song"));
    }
}
