/*
 * The shared HUD. The game side fills Data each tick through Game, and the HUD draws its modules
 * onto a Canvas each frame. tick also runs the mod keys (each acts once per press while no screen is
 * open), keeps the sprint, sneak and smooth camera toggles applied and switches the fight camera;
 * render draws every enabled HUD module at its place and records its box for the HUD editor.
 * Times are counted in ticks (20 a second).
 */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenMods.*;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PrisafenHud {
    /** What the HUD needs from the game; PrisafenFabricGame implements it. */
    public interface Game {
        void fill(Data data);

        boolean keyDown(String name);

        void sprint(boolean down);

        void sneak(boolean down);

        void smoothMouse(boolean on);

        void fightCam(boolean on);

        void sound(String name);

        String clipboard();

        void clipboard(String text);

        String keyLabel(String name);

        void openMenu();

        void closeMenu();

        void openMap();

        void pause();

        float yaw();

        double guiScale();

        boolean firstPerson();

        InputStream mapTexture(String name) throws Exception;

        PrisafenMap.Blocks mapChunk(int x, int z);

        void mapScene(PrisafenMap.Scene scene);
    }

    /** Where the HUD draws; PrisafenFabricCanvas implements it. */
    public interface Canvas {
        /** Starts a block drawn at x, y with the given scale; end closes it. */
        void begin(float x, float y, float scale);

        void end();

        void rect(int left, int top, int right, int bottom, int color);

        void text(String text, int x, int y, int color, boolean shadow);

        int textWidth(String text);

        void picture(PrisafenMap.Picture picture, float x, float y, float width, float height, float alpha);

        /** Draws the named player's face; false when it could not. */
        boolean head(String player, int x, int y, int size);

        void item(int slot, int x, int y);
    }

    /** The player's state as Game.fill last wrote it. Slots 0-3 are helmet to boots, 4 the held item. */
    public static final class Data {
        public int fps;
        public double x;
        public double y;
        public double z;
        public float yaw;
        public float pitch;
        public String world = "";
        public String dimension = "";
        public int hurtTime;
        public boolean inScreen;
        public boolean forward;
        public boolean left;
        public boolean back;
        public boolean right;
        public boolean jump;
        public boolean attack;
        public boolean use;
        public final boolean[] item = new boolean[5];
        public final int[] count = new int[5];
        public final int[] maxDurability = new int[5];
        public final int[] durability = new int[5];
        public float health;
        public int food;
        public float saturation;
        public double motionY;
        public boolean onGround;
        public boolean aimLiving;
        public String aimName = "";
        public int ping = -1;
        public String server = "";
        public final List<String> effectNames = new ArrayList<>();
        public final List<Integer> effectTicks = new ArrayList<>();
        public final List<Integer> effectColors = new ArrayList<>();
        public int apples;
        public int pearls;
        public int potions;

        public void clearEffects() {
            effectNames.clear();
            effectTicks.clear();
            effectColors.clear();
        }
    }

    public static Game game;
    public static final Data data = new Data();

    /** The HUD modules, in drawing order. */
    public static final Mod[] MODULES = {FPS, COORDINATES, KEYSTROKES, ARMOR, EFFECTS, POTIONS, ITEMS, PING, SERVER,
            REACH, HEALTH, TARGET};
    /**
     * Screen boxes {left, top, right, bottom} of what the last frame drew: each shown HUD module, and
     * the Crosshair while the custom crosshair was drawn (that entry stays until it is drawn again).
     */
    public static final Map<Mod, int[]> BOXES = new HashMap<>();

    private static final int BACKGROUND = 0x60000000;
    private static final String[] FACING = {"South", "West", "North", "East"};
    private static final String[] ROMAN = {"", "", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    /** The keyed mods; the first three are toggles (sprint, sneak, smooth camera). */
    private static final Mod[] KEYED = {TOGGLE_SPRINT, TOGGLE_SNEAK, SMOOTH_CAMERA, MAP, WAYPOINTS};
    private static final boolean[] HELD = new boolean[5];
    private static final boolean[] TOGGLED = new boolean[3];
    private static final boolean[] APPLIED = new boolean[3];
    /** Ticks of the clicks of the last 20 ticks, left and right. */
    private static final List<Integer> LEFT = new ArrayList<>();
    private static final List<Integer> RIGHT = new ArrayList<>();
    private static int ticks;
    private static int hitTick = -100;
    private static int fightTick = -100;
    private static double reach;

    public static void tick(boolean inWorld) {
        ticks++;
        if (!inWorld) {
            return;
        }
        game.fill(data);
        for (int i = 0; i < KEYED.length; i++) {
            boolean down = game.keyDown(KEYED[i].get("key").text());
            // Acts on the press only, so holding the key acts once.
            if (down && !HELD[i] && !data.inScreen && KEYED[i].enabled) {
                if (i < 3) {
                    TOGGLED[i] = !TOGGLED[i];
                } else if (i == 3) {
                    game.openMap();
                } else {
                    PrisafenWaypoints.capture();
                }
            }
            HELD[i] = down;
        }
        for (int i = 0; i < 3; i++) {
            // Applied every tick while on (the game may release the key meanwhile), released once when off.
            boolean apply = TOGGLED[i] && KEYED[i].enabled;
            if (apply || APPLIED[i]) {
                if (i == 0) {
                    game.sprint(apply);
                } else if (i == 1) {
                    game.sneak(apply);
                } else {
                    game.smoothMouse(apply);
                }
            }
            APPLIED[i] = apply;
        }
        if (data.hurtTime > 0) {
            fightTick = ticks;
        }
        game.fightCam(FIGHT_CAMERA.enabled && ticks - fightTick < 60);
    }

    /** An attack by the player at that distance. */
    public static void hit(double distance) {
        reach = distance;
        hitTick = fightTick = ticks;
        if (HIT_SOUND.enabled) {
            game.sound(HIT_SOUND.get("sound").text());
        }
    }

    public static void clicked(boolean left) {
        // Pruned here too, so the list stays short while Keystrokes is not drawn.
        List<Integer> clicks = left ? LEFT : RIGHT;
        cps(clicks);
        clicks.add(ticks);
    }

    private static int cps(List<Integer> clicks) {
        clicks.removeIf(tick -> ticks - tick >= 20);
        return clicks.size();
    }

    /** The level suffix of an effect amplifier: 0 gives "", 1 " II", up to " X", then the number. */
    public static String level(int amplifier) {
        return amplifier <= 0 ? "" : " " + (amplifier < 10 ? ROMAN[amplifier + 1] : String.valueOf(amplifier + 1));
    }

    public static boolean customCrosshair() {
        return CROSSHAIR.enabled;
    }

    public static boolean thirdPersonCrosshair() {
        return CROSSHAIR.get("third person").on();
    }

    public static boolean handHidden() {
        return HAND.enabled && HAND.get("hide").on();
    }

    /** What the perspective ratio is divided by: the window ratio over the Stretch ratio while on. */
    public static float stretch(float ratio) {
        return STRETCH.enabled ? ratio / (float) STRETCH.get("ratio").decimal() : 1;
    }

    public static float cameraDistance(float distance) {
        return CAMERA.enabled ? (float) CAMERA.get("distance").decimal() : distance;
    }

    public static void crosshair(Canvas c, int w, int h) {
        int size = (int) CROSSHAIR.get("size").decimal();
        int thick = (int) CROSSHAIR.get("thickness").decimal();
        int gap = (int) CROSSHAIR.get("gap").decimal() + (CROSSHAIR.get("dynamic").on() && !data.onGround ? 3 : 0);
        int color = CROSSHAIR.get(data.aimLiving ? "target color" : "color").color();
        // The centre square (left, top) to (left + thick, top + thick) stays empty; the arms leave a gap around it.
        int left = w / 2 - thick / 2;
        int top = h / 2 - thick / 2;
        c.rect(left - gap - size, top, left - gap, top + thick, color);
        c.rect(left + thick + gap, top, left + thick + gap + size, top + thick, color);
        c.rect(left, top - gap - size, left + thick, top - gap, color);
        c.rect(left, top + thick + gap, left + thick, top + thick + gap + size, color);
        BOXES.put(CROSSHAIR, new int[] {left - gap - size, top - gap - size, left + thick + gap + size, top + thick + gap + size});
    }

    public static void render(Canvas c, int w, int h) {
        Data d = data;
        for (Mod mod : MODULES) {
            BOXES.remove(mod);
        }
        lines(c, FPS, w, h, null, "FPS: " + d.fps);
        lines(c, COORDINATES, w, h, null, "X: " + format("%.1f", d.x), "Y: " + format("%.1f", d.y),
                "Z: " + format("%.1f", d.z), "Facing: " + FACING[Math.floorMod(Math.round(d.yaw / 90), 4)]);
        if (place(c, KEYSTROKES, w, h, 70, 84, false)) {
            key(c, "W", null, 24, 0, 22, 22, d.forward);
            key(c, "A", null, 0, 24, 22, 22, d.left);
            key(c, "S", null, 24, 24, 22, 22, d.back);
            key(c, "D", null, 48, 24, 22, 22, d.right);
            key(c, "LMB", cps(LEFT) + " CPS", 0, 48, 34, 22, d.attack);
            key(c, "RMB", cps(RIGHT) + " CPS", 36, 48, 34, 22, d.use);
            key(c, "Space", null, 0, 72, 70, 12, d.jump);
            c.end();
        }
        armor(c, w, h);
        List<String> effects = new ArrayList<>();
        for (int i = 0; i < d.effectNames.size(); i++) {
            int seconds = d.effectTicks.get(i) / 20;
            effects.add(d.effectNames.get(i) + " " + seconds / 60 + ":" + format("%02d", seconds % 60));
        }
        if (!effects.isEmpty()) {
            lines(c, EFFECTS, w, h, d.effectColors, effects.toArray(new String[0]));
        }
        lines(c, POTIONS, w, h, null, "Potions: " + d.potions);
        lines(c, ITEMS, w, h, null, "Pearls: " + d.pearls, "Apples: " + d.apples);
        if (d.ping >= 0) {
            lines(c, PING, w, h, null, "Ping: " + d.ping + " ms");
        }
        lines(c, SERVER, w, h, null, d.server.isEmpty() ? "Singleplayer" : d.server);
        if (ticks - hitTick < 40) {
            lines(c, REACH, w, h, null, "Reach: " + format("%.2f", reach));
        }
        lines(c, HEALTH, w, h, null, "Health: " + format("%.1f", d.health), "Food: " + d.food,
                "Saturation: " + format("%.1f", d.saturation));
        if (!d.aimName.isEmpty() && place(c, TARGET, w, h, 26 + c.textWidth(d.aimName), 20, true)) {
            c.head(d.aimName, 2, 2, 16);
            c.text(d.aimName, 22, 6, 0xFFFFFFFF, true);
            c.end();
        }
    }

    private static void armor(Canvas c, int w, int h) {
        String[] labels = new String[5];
        int rows = 0;
        int width = 0;
        for (int slot = 0; slot < 5; slot++) {
            if (data.item[slot]) {
                labels[slot] = data.maxDurability[slot] > 0 ? String.valueOf(data.durability[slot])
                        : (data.count[slot] > 1 ? String.valueOf(data.count[slot]) : "");
                width = Math.max(width, c.textWidth(labels[slot]));
                rows++;
            }
        }
        if (rows == 0 || !place(c, ARMOR, w, h, width + 24, rows * 16 + 4, true)) {
            return;
        }
        int y = 2;
        for (int slot = 0; slot < 5; slot++) {
            if (labels[slot] != null) {
                c.item(slot, 2, y);
                c.text(labels[slot], 20, y + 4, 0xFFFFFFFF, true);
                y += 16;
            }
        }
        c.end();
    }

    /** A module of text lines, white or in the given RGB colours. */
    private static void lines(Canvas c, Mod mod, int w, int h, List<Integer> colors, String... lines) {
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, c.textWidth(line));
        }
        if (!place(c, mod, w, h, width + 8, lines.length * 10 + 6, true)) {
            return;
        }
        for (int i = 0; i < lines.length; i++) {
            c.text(lines[i], 4, 4 + i * 10, colors == null ? 0xFFFFFFFF : 0xFF000000 | colors.get(i), true);
        }
        c.end();
    }

    /** One key of Keystrokes, lit while pressed; sub is a second line or null. */
    private static void key(Canvas c, String label, String sub, int x, int y, int width, int height, boolean lit) {
        int color = lit ? 0xFF000000 : 0xFFFFFFFF;
        c.rect(x, y, x + width, y + height, lit ? 0xB0FFFFFF : BACKGROUND);
        c.text(label, x + (width - c.textWidth(label)) / 2, sub == null ? y + (height - 8) / 2 : y + 2, color, false);
        if (sub != null) {
            c.text(sub, x + (width - c.textWidth(sub)) / 2, y + 12, color, false);
        }
    }

    /**
     * Begins an enabled module's block at its place (x·w, y·h) with its scale, records its box and
     * draws the background if asked; false, with nothing begun, while the module is off.
     */
    private static boolean place(Canvas c, Mod mod, int w, int h, int width, int height, boolean background) {
        if (!mod.enabled) {
            return false;
        }
        float scale = (float) mod.get("scale").decimal();
        int x = (int) (mod.get("x").decimal() * w);
        int y = (int) (mod.get("y").decimal() * h);
        BOXES.put(mod, new int[] {x, y, x + (int) (width * scale), y + (int) (height * scale)});
        c.begin(x, y, scale);
        if (background) {
            c.rect(0, 0, width, height, BACKGROUND);
        }
        return true;
    }

    private static String format(String pattern, Object value) {
        return String.format(Locale.ROOT, pattern, value);
    }

    private PrisafenHud() {
    }
}
