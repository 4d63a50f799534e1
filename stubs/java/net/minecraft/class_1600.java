/* Stand-in for the game's MinecraftClient. */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.io.InputStream;
import org.lwjgl.input.*;

public class class_1600 {
    static class_1600 instance;
    public class_478 field_3803;
    public class_481 field_3805;
    public class_1699 field_6279;
    public class_864 field_7630;
    public class_234 field_3822;
    public class_388 field_3816;
    public String field_3769 = "";
    public int field_3801 = 854, field_3802 = 480;
    public final class_347 field_3823 = new class_347();
    public final class_370 field_3814 = new class_370();
    // What the mod reaches through the members above; the host sets and reads these.
    public final class_1532 textures = new class_1532();
    public final class_524 renderer = new class_524();
    public final class_371 hud = new class_371();
    public final class_503 particles = new class_503();
    public final class_477 interaction = new class_477();
    public GameProfile profile;
    public class_1845 network;
    public Server server;
    public String glCheck; // the stage of the last GL error check

    public class_1600() { instance = this; }
    public static class_1600 method_2965() { return instance; }
    public class_1845 method_2960() { return network; }
    public Server method_6625() { return server; }
    public Local method_2909() { return null; }
    public boolean method_2907() { return false; }
    public Session method_5568() { return () -> profile; }
    public class_1532 method_5570() { return textures; }

    /** Assets from the classpath. */
    public Resources method_5571() {
        return id -> () -> class_1600.class.getResourceAsStream("/assets/" + id.namespace + "/" + id.path);
    }

    public void method_2928(class_388 screen) {
        field_3816 = screen;
        if (screen != null) {
            class_389 window = new class_389(this, field_3801, field_3802);
            screen.field_1229 = this;
            screen.field_1230 = window.method_1045();
            screen.field_1231 = window.method_1046();
            screen.method_1044();
        }
    }

    /** Opens the pause menu. */
    public void method_2952() { method_2928(new class_388()); }

    /** The loading frame: the logo, then the frame is shown. */
    public void method_2915() {
        field_3814.method_4246("Mojang", 0, 0, -1, false);
        method_6648();
    }

    public void method_6648() { }
    public void setGlErrorMessage(String stage) { glCheck = stage; }

    public void tick() {
        // Key events, as the game's input loop sends them while no screen is open.
        for (class_327 key : class_327.ALL) {
            boolean down = key.code < 0 ? Mouse.isButtonDown(key.code + 100) : Keyboard.isKeyDown(key.code);
            if (field_3816 == null && down != key.held) {
                key.held = down;
                class_327.method_839(key.code, down);
                if (down) {
                    class_327.onKeyPressed(key.code);
                }
            }
        }
    }

    // The game's session, server entry, integrated server (none here), resource manager and resource.
    public interface Session {
        GameProfile method_6669();
    }

    public static final class Server {
        public final String field_1687;
        public Server(String address) { field_1687 = address; }
    }

    public interface Local {
        String method_2028();
    }

    public interface Resources {
        Resource method_5893(class_1653 id);
    }

    public interface Resource {
        InputStream method_5888();
    }
}
