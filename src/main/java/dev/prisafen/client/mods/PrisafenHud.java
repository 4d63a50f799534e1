/*
 * The HUD: Game fills Data each tick, tick runs the mod keys, render draws the enabled modules onto a
 * Canvas and records their boxes. Times in ticks.
 */
package dev.prisafen.client.mods;

import static dev.prisafen.client.mods.PrisafenMods.*;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * tick must run once per game tick, because click rates, the reach display and the fight camera
 * are all measured against its counter; render draws from data as the last fill left it.
 */
public final class PrisafenHud {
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

    /** begin starts a block at x, y with a scale; end closes it. */
    public interface Canvas {
        void begin(float x, float y, float scale);
        void end();
        void rect(int left, int top, int right, int bottom, int color);
        void text(String text, int x, int y, int color, boolean shadow);
        int textWidth(String text);
        void picture(PrisafenMap.Picture picture, float x, float y, float width, float height, float alpha);
        boolean head(String player, int x, int y, int size);
        void item(int slot, int x, int y);
    }

    /** The player's state as Game.fill last wrote it. Slots 0-3 are helmet to boots, 4 the held item. */
    public static final class Data {
        public int fps;
        public double x, y, z;
        public float yaw, pitch;
        public String world = "", dimension = "";
        public int hurtTime;
        public boolean inScreen;
        public boolean forward, left, back, right, jump, attack, use;
        public final boolean[] item = new boolean[5];
        public final int[] count = new int[5];
        public final int[] maxDurability = new int[5];
        public final int[] durability = new int[5];
        public float health, saturation;
        public int food;
        public double motionY;
        public boolean onGround, aimLiving;
        public String aimName = "";
        /**
         * -1 leaves the Ping module undrawn.
         */
        public int ping = -1;
        public String server = "";
        /**
         * These three lists run in parallel, one index per effect; clearEffects empties all three
         * together to keep them aligned.
         */
        public final List<String> effectNames = new ArrayList<>();
        public final List<Integer> effectTicks = new ArrayList<>();
        public final List<Integer> effectColors = new ArrayList<>();
        public int apples, pearls, potions;

        public void clearEffects() {
            effectNames.clear();
            effectTicks.clear();
            effectColors.clear();
        }
    }

    public static Game game;
    public static final Data data = new Data();

    /**
     * This order is the draw order, so later modules cover earlier ones; the HUD editor relies on
     * this when choosing which box to drag.
     */
    public static final Mod[] MODULES = {FPS, COORDINATES, KEYSTROKES, ARMOR, EFFECTS, POTIONS, ITEMS, PING, SERVER,
            REACH, HEALTH, TARGET};
    /** Boxes {left, top, right, bottom} of each module the last render drew, and of the crosshair. */
    public static final Map<Mod, int[]> BOXES = new HashMap<>();

    private static final int BACKGROUND = 0x60000000;
    /**
     * Indexed by yaw / 90 rounded and wrapped by floorMod: yaw 0 gives South, and yaw -100 gives
     * round(-1.11) = -1, then 3, so East.
     */
    private static final String[] FACING = {"South", "West", "North", "East"};
    /**
     * Starts at II, for amplifier 1.
     */
    private static final String[] ROMAN = {"II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
    /** The first three are toggles. */
    private static final Mod[] KEYED = {TOGGLE_SPRINT, TOGGLE_SNEAK, SMOOTH_CAMERA, MAP, WAYPOINTS};
    /**
     * Whether each KEYED key was down last tick, so an action fires only on the press, not on
     * every held tick.
     */
    private static final boolean[] HELD = new boolean[5];
    private static final boolean[] TOGGLED = new boolean[3];
    /**
     * Whether the last tick sent an on state for each toggle, so one off is sent when it turns
     * off.
     */
    private static final boolean[] APPLIED = new boolean[3];
    /** The ticks of the left and right clicks. */
    private static final List<Integer> LEFT = new ArrayList<>();
    private static final List<Integer> RIGHT = new ArrayList<>();
    /**
     * Counts even outside a world, so the time windows keep passing there.
     */
    private static int ticks;
    /**
     * -100 starts both out of their 40- and 60-tick windows.
     */
    private static int hitTick = -100, fightTick = -100;
    private static double reach;

    public static void tick(boolean inWorld) {
        ticks++;
        if (!inWorld) {
            return;
        }
        game.fill(data);
        for (int i = 0; i < KEYED.length; i++) {
            boolean down = game.keyDown(KEYED[i].get("key").text());
            if (down && !HELD[i] && !data.inScreen && KEYED[i].enabled) {
                if (i < 3) {
                    TOGGLED[i] = !TOGGLED[i];
                } else if (i == 3) {
                    game.openMap();
                } else {
                    PrisafenWaypoints.capture();
                }
            }
            // Updated even in a screen, so a key already held when the screen closes does not
            // fire.
            HELD[i] = down;
        }
        for (int i = 0; i < 3; i++) {
            // Sent every tick while on (the game may release the key), once more when it goes off.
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
        // Taking damage keeps the fight camera on for 60 ticks from the last hurt tick; an attack
        // through hit does the same.
        if (data.hurtTime > 0) {
            fightTick = ticks;
        }
        game.fightCam(FIGHT_CAMERA.enabled && ticks - fightTick < 60);
    }

    /** An attack by the player at that distance. */
    public static void hit(double distance) {
        reach = distance;
        // Reach then shows for 40 ticks; see render.
        hitTick = fightTick = ticks;
        if (HIT_SOUND.enabled) {
            game.sound(HIT_SOUND.get("sound").text());
        }
    }

    public static void clicked(boolean left) {
        List<Integer> clicks = left ? LEFT : RIGHT;
        // Pruned here too, so the list stays short while Keystrokes is off.
        cps(clicks);
        clicks.add(ticks);
    }

    private static int cps(List<Integer> clicks) {
        // Keeps clicks from the last 20 ticks; at tick 100, a click at 80 is removed and one at 81
        // is kept.
        clicks.removeIf(tick -> ticks - tick >= 20);
        return clicks.size();
    }

    public static String level(int amplifier) {
        // 0 or less gives "", 1 gives " II", 9 gives " X", and 10 gives " 11".
        return amplifier <= 0 ? "" : " " + (amplifier < 10 ? ROMAN[amplifier - 1] : amplifier + 1);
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

    /** What the perspective ratio is divided by. */
    public static float stretch(float ratio) {
        // Off returns 1; on, ratio 1.78 with a setting of 1.33 returns about 1.34.
        return STRETCH.enabled ? ratio / (float) STRETCH.get("ratio").decimal() : 1;
    }

    public static float cameraDistance(float distance) {
        // When on, the setting replaces the passed distance entirely instead of adjusting it.
        return CAMERA.enabled ? (float) CAMERA.get("distance").decimal() : distance;
    }

    public static void crosshair(Canvas c, int w, int h) {
        int size = (int) CROSSHAIR.get("size").decimal();
        int thick = (int) CROSSHAIR.get("thickness").decimal();
        // With dynamic on, the gap grows by 3 while the player is off the ground.
        int gap = (int) CROSSHAIR.get("gap").decimal() + (CROSSHAIR.get("dynamic").on() && !data.onGround ? 3 : 0);
        int color = CROSSHAIR.get(data.aimLiving ? "target color" : "color").color();
        // Four arms from gap to out around the centre square (left, top, right, bottom).
        int out = gap + size;
        // The centre square is thick wide; for w 480, thick 2, gap 2 and size 4, left is 239 and
        // right 241, and the left arm spans x 233 to 237.
        int left = w / 2 - thick / 2;
        int top = h / 2 - thick / 2;
        int right = left + thick;
        int bottom = top + thick;
        c.rect(left - out, top, left - gap, bottom, color);
        c.rect(right + gap, top, right + out, bottom, color);
        c.rect(left, top - out, right, top - gap, color);
        c.rect(left, bottom + gap, right, bottom + out, color);
        // Not among MODULES, so render does not clear this box.
        BOXES.put(CROSSHAIR, new int[] {left - out, top - out, right + out, bottom + out});
    }

    public static void render(Canvas c, int w, int h) {
        Data d = data;
        for (Mod mod : MODULES) {
            // Boxes are removed first, so a module that is off or hidden this frame leaves no box
            // for the editor.
            BOXES.remove(mod);
        }
        lines(c, FPS, w, h, null, "FPS: " + d.fps);
        lines(c, COORDINATES, w, h, null, format("X: %.1f", d.x), format("Y: %.1f", d.y), format("Z: %.1f", d.z),
                "Facing: " + FACING[Math.floorMod(Math.round(d.yaw / 90), 4)]);
        // 70 by 84 is the unscaled area that holds the key cells below; place scales it.
        if (place(c, KEYSTROKES, w, h, 70, 84)) {
            key(c, 24, 0, 22, 22, d.forward, "W");
            key(c, 0, 24, 22, 22, d.left, "A");
            key(c, 24, 24, 22, 22, d.back, "S");
            key(c, 48, 24, 22, 22, d.right, "D");
            key(c, 0, 48, 34, 22, d.attack, "LMB", cps(LEFT) + " CPS");
            key(c, 36, 48, 34, 22, d.use, "RMB", cps(RIGHT) + " CPS");
            key(c, 0, 72, 70, 12, d.jump, "Space");
            c.end();
        }
        // Each filled slot's item, from the top, with its durability or its count above 1.
        if (place(c, ARMOR, w, h, 48, 84)) {
            int y = 2;
            for (int slot = 0; slot < 5; slot++) {
                if (d.item[slot]) {
                    // A damageable item shows its durability; anything else shows its count, and
                    // only when that count is above 1.
                    int n = d.maxDurability[slot] > 0 ? d.durability[slot] : d.count[slot];
                    c.item(slot, 2, y);
                    c.text(n > 1 || d.maxDurability[slot] > 0 ? String.valueOf(n) : "", 20, y + 4, 0xFFFFFFFF, true);
                    y += 16;
                }
            }
            c.end();
        }
        String[] effects = new String[d.effectNames.size()];
        for (int i = 0; i < effects.length; i++) {
            // Ticks become seconds at 20 per second; 1830 ticks gives 91 s, shown as "1:31".
            int seconds = d.effectTicks.get(i) / 20;
            effects[i] = d.effectNames.get(i) + format(" %d:%02d", seconds / 60, seconds % 60);
        }
        lines(c, EFFECTS, w, h, d.effectColors, effects);
        lines(c, POTIONS, w, h, null, "Potions: " + d.potions);
        lines(c, ITEMS, w, h, null, "Pearls: " + d.pearls, "Apples: " + d.apples);
        if (d.ping >= 0) {
            lines(c, PING, w, h, null, "Ping: " + d.ping + " ms");
        }
        lines(c, SERVER, w, h, null, d.server.isEmpty() ? "Singleplayer" : d.server);
        // Shown only within 40 ticks of the last hit.
        if (ticks - hitTick < 40) {
            lines(c, REACH, w, h, null, format("Reach: %.2f", reach));
        }
        lines(c, HEALTH, w, h, null, format("Health: %.1f", d.health), "Food: " + d.food,
                format("Saturation: %.1f", d.saturation));
        // place runs only when a name is aimed at, with the width sized to fit it.
        if (!d.aimName.isEmpty() && place(c, TARGET, w, h, 26 + c.textWidth(d.aimName), 20)) {
            c.head(d.aimName, 2, 2, 16);
            c.text(d.aimName, 22, 6, 0xFFFFFFFF, true);
            c.end();
        }
    }

    /** A module of text lines, white or in the given RGB colours; none without lines. */
    private static void lines(Canvas c, Mod mod, int w, int h, List<Integer> colors, String... lines) {
        // The box is the widest line plus 8, and 10 per line plus 6 high; two lines give a height
        // of 26.
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, c.textWidth(line));
        }
        // No lines, such as no active effects, means no box and no background.
        if (lines.length == 0 || !place(c, mod, w, h, width + 8, lines.length * 10 + 6)) {
            return;
        }
        for (int i = 0; i < lines.length; i++) {
            // Effect colours are plain RGB, so an opaque alpha is added.
            c.text(lines[i], 4, 4 + i * 10, colors == null ? 0xFFFFFFFF : 0xFF000000 | colors.get(i), true);
        }
        c.end();
    }

    /** One key of Keystrokes with its lines centred, lit while pressed. */
    private static void key(Canvas c, int x, int y, int width, int height, boolean lit, String... lines) {
        c.rect(x, y, x + width, y + height, lit ? 0xB0FFFFFF : BACKGROUND);
        for (int i = 0; i < lines.length; i++) {
            // Centres the lines vertically; a height of 22 with two lines puts them at y + 2 and y
            // + 12, and with one line at y + 7.
            int top = y + (height + 2 - lines.length * 10) / 2 + i * 10;
            c.text(lines[i], x + (width - c.textWidth(lines[i])) / 2, top, lit ? 0xFF000000 : 0xFFFFFFFF, false);
        }
    }

    /** Starts an enabled module at its place and scale on its background and records its box; false when off. */
    private static boolean place(Canvas c, Mod mod, int w, int h, int width, int height) {
        if (!mod.enabled) {
            return false;
        }
        // The recorded box is the size times scale, while drawing inside the block uses unscaled
        // coordinates; at scale 2, width 40 records 80.
        float scale = (float) mod.get("scale").decimal();
        // x and y are stored as fractions of the screen size.
        int x = (int) (mod.get("x").decimal() * w);
        int y = (int) (mod.get("y").decimal() * h);
        BOXES.put(mod, new int[] {x, y, x + (int) (width * scale), y + (int) (height * scale)});
        // Leaves a block open: every caller that gets true must call c.end after drawing, as lines
        // and render do.
        c.begin(x, y, scale);
        c.rect(0, 0, width, height, BACKGROUND);
        return true;
    }

    private static String format(String pattern, Object... values) {
        // Locale.ROOT keeps '.' as the decimal mark whatever the default locale is.
        return String.format(Locale.ROOT, pattern, values);
    }

    private PrisafenHud() {
    }
}
