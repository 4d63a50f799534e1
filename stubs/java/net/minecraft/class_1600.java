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
    public String field_3769 = "60 fps";
    public int field_3801 = 854, field_3802 = 480;
    public final class_347 field_3823 = new class_347();
    public final class_370 field_3814 = new class_370();
    // Host parts.
    public final class_1532 textures = new class_1532();
    public final class_524 renderer = new class_524();
    public final class_371 hud = new class_371();
    public final class_503 particles = new class_503();
    public final class_1845 network = new class_1845();
    public final Server server = new Server();

    public class_1600() { instance = this; }
    public static class_1600 method_2965() { return instance; }
    public class_1845 method_2960() { return network; }
    public Server method_6625() { return server; }
    public Local method_2909() { return null; }
    public boolean method_2907() { return false; }
    public Session method_5568() { return () -> field_3805.method_8429(); }
    public class_1532 method_5570() { return textures; }

    public Resources method_5571() {
        // A missing asset gives a null stream here, while the game's lookup throws.
        return id -> () -> class_1600.class.getResourceAsStream("/assets/" + id.namespace + "/" + id.path);
    }

    /**
     * The game also closes the old screen and calls the new one's init; this stub only stores it
     * and sets its size.
     */
    public void method_2928(class_388 screen) {
        field_3816 = screen;
        if (screen != null) {
            screen.field_1229 = this;
            screen.field_1230 = field_3801 / 2; // GUI scale 2
            screen.field_1231 = field_3802 / 2;
        }
    }

    public void method_2952() { method_2928(new class_388()); } // the pause menu

    // The loading frame.
    public void method_2915() {
        field_3814.method_4246("Mojang", 0, 0, -1, false);
        method_6648();
    }

    public void method_6648() { }

    // The GL error check: it fails here, where there is no GL.
    public void setGlErrorMessage(String stage) { throw new IllegalStateException(stage); }

    // Key events while no screen is open.
    public void tick() {
        for (class_327 key : class_327.ALL) {
            // Polls key state each tick, while the game reads the event queue.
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

    public interface Session {
        GameProfile method_6669();
    }

    public static final class Server {
        public String field_1687;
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
