/* Player list and chat tags, badge markers and skins; the tags server tags Alex. */
package dev.prisafen.client.fabric;

import static dev.prisafen.client.fabric.PrisafenFabricBadge.*;
import static net.minecraft.client.main.Main.*;
import static org.junit.Assert.*;
import static org.lwjgl.opengl.GL11.*;

import dev.prisafen.standin.TagsServer;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import org.junit.*;

public class PrisafenPlayersTest {
    static final class_1600 mc = boot();
    static final class_1631 me = (class_1631) mc.field_3805, alex = (class_1631) mc.field_3803.field_4544.get(1);

    static int bound() {
        int[] out = new int[1];
        glGetInteger(GL_TEXTURE_BINDING_2D, java.nio.IntBuffer.wrap(out));
        return out[0];
    }

    static String say(String text) {
        mc.hud.chat.addMessage(new class_1989(text), 0);
        glBindTexture(GL_TEXTURE_2D, 0);
        mc.hud.chat.render(0);
        return mc.hud.chat.lines.remove(0) + (bound() != 0 ? " +badge" : "");
    }

    @Test
    public void tagsInPlayerListAndChat() throws Exception {
        System.setProperty("prisafen.tags", TagsServer.start(Files.write(Paths.get("target/users"), (alex.method_8429().getId() + " 1 2 Ace").getBytes())));
        ticks(40); // ids sent every 40
        for (int i = 0; i < 250 && !shows(alex.method_8429().getId()); i++) {
            Thread.sleep(20);
        }
        class_327.method_839(15, true); // Tab
        frame();
        class_327.method_839(15, false);
        assertTrue(mc.field_3814.drawn.containsAll(Arrays.asList(marker(3) + "§bAce§rAlex", marker(0) + "Steve")));
        assertEquals(marker(3) + "[Mod] §eAlex [VIP]: hi +badge", say("[Mod] §eAlex [VIP]: hi"));
        assertEquals(marker(0) + "<Steve> yo: +badge", say("<Steve> yo:"));
        assertEquals("<Zed> hi", say("<Zed> hi"));
        PrisafenFabricClient.badgeEnabled = false;
        assertEquals("<Steve> yo", say("<Steve> yo"));
        PrisafenFabricClient.badgeEnabled = true;
    }

    @Test
    public void markerRoundTrip() {
        for (int variant = 0; variant < 8; variant++) {
            assertTrue(startsMarked(marker(variant)));
            draw(0, 0, 1);
            int texture = bound();
            draw(0, 0, 1, variant);
            assertEquals(texture, bound());
        }
    }

    @Test
    public void skinPreviewThenApply() throws Exception {
        Path dir = Files.createDirectories(Paths.get("prisafen/skins")), png = dir.resolve("A.png");
        Files.copy(getClass().getResourceAsStream("/assets/prisafen/textures/gui/icemedia-logo.png"), png);
        PrisafenFabricSkins.Skin skin = PrisafenFabricSkins.list().get(0);
        class_1653 texture = skin.texture();
        png.toFile().delete();
        class_1653 alexSkin = alex.getSkinId(), cape = me.cape = new class_1653("", "cape");
        PrisafenFabricSkinPreview.show(me, skin);
        assertEquals(Arrays.asList(texture, null, alexSkin), looks());
        PrisafenFabricSkinPreview.show(me, null);
        PrisafenFabricSkins.apply(skin);
        assertEquals(Arrays.asList(texture, cape, alexSkin), looks());
    }

    static List<class_1653> looks() {
        return Arrays.asList(me.getSkinId(), me.getCapeId(), alex.getSkinId());
    }
}
