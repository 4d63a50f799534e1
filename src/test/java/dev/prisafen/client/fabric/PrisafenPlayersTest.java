/* Issue 7: tags from the stand-in tags server in the player list and chat, chat badges, skins. */
package dev.prisafen.client.fabric;

import static dev.prisafen.client.fabric.PrisafenFabricBadge.*;
import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;
import dev.prisafen.client.mods.PrisafenTags;
import dev.prisafen.standin.TagsServer;
import java.nio.IntBuffer;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.*;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class PrisafenPlayersTest {
    private static final class_1600 mc = Main.boot();
    private static final UUID ZED = UUID.randomUUID();
    /** Only Zed, in the world for this class only, has a tag. */
    private static final class_1631 me = (class_1631) mc.field_3805, alex = (class_1631) mc.field_3803.field_4544.get(1),
            zed = new class_1631(mc.field_3803, new GameProfile(ZED, "Zed"));
    private static HttpServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TagsServer.start(0, Files.write(Files.createTempFile("users", ""), Collections.singleton(ZED + " 1 2 Ace")));
        System.setProperty("prisafen.tags", "http://127.0.0.1:" + server.getAddress().getPort() + "/tags");
        mc.field_3803.field_4544.add(zed);
        mc.network.field_7911.add(new class_482("Zed", 1));
        Main.ticks(40); // the badge's tick reports the players' ids every 40 ticks
        for (int i = 0; i < 250 && !PrisafenTags.prisafen(ZED); i++) {
            Thread.sleep(20);
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop(0);
        System.clearProperty("prisafen.tags");
        mc.field_3803.field_4544.remove(zed);
        mc.network.field_7911.remove(2);
    }

    @After
    public void reset() {
        PrisafenFabricClient.badgeEnabled = true;
        mc.hud.chat.lines.clear();
        PrisafenFabricSkinPreview.show(me, null);
        PrisafenFabricSkins.apply(null);
        me.cape = alex.cape = null;
    }

    private static int bound() {
        IntBuffer out = IntBuffer.allocate(16);
        GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D, out);
        return out.get(0);
    }

    @Test
    public void playerListShowsTagAndBadge() {
        Keyboard.set(Keyboard.KEY_TAB, true);
        Main.ticks(1);
        Main.frame();
        Keyboard.set(Keyboard.KEY_TAB, false);
        Main.ticks(1);
        assertTrue(mc.field_3814.drawn.contains(marker(3) + "§bAce§rZed"));
        assertTrue(mc.field_3814.drawn.contains("Alex"));
    }

    /** The message's chat line, and " +badge" if a badge was drawn. */
    private static String say(String text) {
        mc.hud.chat.lines.clear();
        mc.hud.chat.addMessage(new class_1989(text), 0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        mc.hud.chat.render(0);
        return mc.hud.chat.lines.get(0) + (bound() != 0 ? " +badge" : "");
    }

    @Test
    public void chatMarksPrisafenPlayersAndDrawsTheBadge() {
        assertEquals(marker(3) + "<Zed> hi +badge", say("<Zed> hi"));
        assertEquals(marker(0) + "<Steve> yo +badge", say("<Steve> yo"));
        assertEquals("[Mod] Alex: hey", say("[Mod] Alex: hey"));
        PrisafenFabricClient.badgeEnabled = false;
        assertEquals("<Steve> yo", say("<Steve> yo"));
    }

    private static List<class_1653> looks() {
        return Arrays.asList(me.getSkinId(), me.getCapeId(), alex.getSkinId(), alex.getCapeId());
    }

    @Test
    public void skinIsPreviewedThenApplied() throws Exception {
        Path dir = Files.createDirectories(Paths.get("prisafen/skins")), png = dir.resolve("Test.png");
        Files.copy(getClass().getResourceAsStream("/assets/prisafen/textures/gui/icemedia-logo.png"), png);
        try {
            PrisafenFabricSkins.Skin skin = PrisafenFabricSkins.list().get(0);
            assertEquals("Test", skin.name);
            class_1653 cape = new class_1653("minecraft", "cape"), alexSkin = alex.getSkinId();
            me.cape = alex.cape = cape;
            PrisafenFabricSkinPreview.show(me, skin); // cape hidden meanwhile
            assertEquals(Arrays.asList(skin.texture(), null, alexSkin, cape), looks());
            PrisafenFabricSkinPreview.show(me, null);
            PrisafenFabricSkins.apply(skin);
            assertEquals(Arrays.asList(skin.texture(), cape, alexSkin, cape), looks());
        } finally {
            for (Path path : new Path[] {png, dir, dir.getParent()}) {
                path.toFile().delete(); // folders only when empty
            }
        }
    }

    @Test
    public void rules() {
        Function<String, UUID> lookup = name -> name.equals("Alex") ? ZED : null;
        assertEquals(ZED, PrisafenTags.sender("§7<§eAlex§7> hi: there", lookup));
        assertEquals(ZED, PrisafenTags.sender("§7[§cAdmin§7] Alex §8[VIP]§7: hi", lookup));
        assertNull(PrisafenTags.sender("Alex joined the game", lookup));
        for (int variant = 0; variant < 8; variant++) { // the variant's texture comes back
            draw(0, 0, 1, variant);
            int texture = bound();
            draw(0, 0, 1, 7 - variant);
            assertTrue(startsMarked(marker(variant) + "<Alex> hi"));
            draw(0, 0, 1);
            assertEquals(texture, bound());
        }
        assertFalse(startsMarked("<Alex> " + marker(2) + "hi"));
    }
}
