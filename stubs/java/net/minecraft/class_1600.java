/* Stand-in for the game's MinecraftClient (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.io.*;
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
    // Reached by the mod only through the members above; the host sets and reads them.
    public final class_1532 textures = new class_1532();
    public final class_524 renderer = new class_524();
    public final class_371 hud = new class_371();
    public final class_503 particles = new class_503();
    public final class_477 interaction = new class_477();
    public final Session session = new Session();
    public class_1845 network;
    public Server server;
    public Local local;
    public boolean singleplayer;
    public String glCheck; // stage of the last GL error check

    public class_1600() { instance = this; }
    public static class_1600 method_2965() { return instance; }
    public class_1845 method_2960() { return network; }
    public Server method_6625() { return server; }
    public Local method_2909() { return local; }
    public boolean method_2907() { return singleplayer; }
    public Session method_5568() { return session; }
    public class_1532 method_5570() { return textures; }
    public Resources method_5571() { return new Resources(); }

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
        // Key events as the game's input loop sends them while no screen is open.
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

    /** The game's session: the own profile. */
    public static final class Session {
        public GameProfile profile;
        public GameProfile method_6669() { return profile; }
    }

    /** The game's server entry: its address. */
    public static final class Server {
        public final String field_1687;
        public Server(String address) { field_1687 = address; }
    }

    /** The game's integrated server: the level name. */
    public static final class Local {
        public String name = "";
        public String method_2028() { return name; }
    }

    /** The game's resource manager and resource in one: assets from the classpath. */
    public static final class Resources {
        InputStream in;

        public Resources method_5893(class_1653 id) throws IOException {
            Resources found = new Resources();
            found.in = class_1600.class.getResourceAsStream("/assets/" + id.namespace + "/" + id.path);
            if (found.in == null) {
                throw new FileNotFoundException(id.path);
            }
            return found;
        }

        public InputStream method_5888() { return in; }
    }
}
