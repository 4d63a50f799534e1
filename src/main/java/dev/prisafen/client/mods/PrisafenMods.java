/* The client's mods and their settings, in menu order; not saved: every start uses the defaults. */
package dev.prisafen.client.mods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds every mod as a static Mod whose settings are built by chained calls; the static fields at
 * the bottom both declare the mods and fill ALL.
 */
public final class PrisafenMods {
    /**
     * The kind says which Setting fields carry the value: NUMBER uses number, min, max and step;
     * TOGGLE uses toggle; CHOICE, KEY and COLOR use text.
     */
    public enum Kind { TOGGLE, NUMBER, CHOICE, KEY, COLOR }

    /**
     * Only the fields that match the kind are set by the Mod builders; the others keep Java
     * defaults (0, false, null).
     */
    public static final class Setting {
        public final String name;
        public final Kind kind;
        public double number, min, max, step;
        public boolean toggle;
        /** The value of a choice, key or colour setting. */
        public String text;
        public String[] choices;

        Setting(String name, Kind kind) {
            this.name = name;
            this.kind = kind;
        }

        /**
         * Reads number whatever the kind, so a non-number setting gives 0.
         */
        public double decimal() {
            return number;
        }

        public boolean on() {
            return toggle;
        }

        public String text() {
            return text;
        }

        /** The colour as ARGB: six hex digits are opaque, eight carry their own alpha; bad text is white. */
        public int color() {
            try {
                // Null or empty text also throws NumberFormatException and gives white. "FF5555"
                // becomes 0xFFFF5555, while "80FF0000" keeps its own alpha 0x80 through the int
                // cast.
                long value = Long.parseLong(text, 16);
                return (int) (text.length() <= 6 ? 0xFF000000L | value : value);
            } catch (NumberFormatException error) {
                return 0xFFFFFFFF;
            }
        }

        /** Moves a number one step up (direction 1) or down (-1), kept within min and max. */
        public void step(int direction) {
            // The new value is rounded to a whole multiple of step before clamping, so a value off
            // the grid snaps onto it. For example, strength 0.9 plus 0.1 gives 1.0, which rounds
            // to 10 steps and is then clamped back to max 0.9.
            number = Math.max(min, Math.min(max, Math.round((number + direction * step) / step) * step));
        }

        public void cycle() {
            // A text that is not among the choices has index -1, so it moves to the first choice;
            // the last choice wraps to the first, as in "Click" at index 5: 6 % 6 = 0, giving
            // "Pling".
            text = choices[(Arrays.asList(choices).indexOf(text) + 1) % choices.length];
        }
    }

    public static final class Mod {
        public final String name;
        public boolean enabled;
        public final List<Setting> settings = new ArrayList<>();

        Mod(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
            // Registering here makes ALL follow the order in which the static Mod fields are
            // declared.
            ALL.add(this);
        }

        /**
         * Exact, case-sensitive match on the first setting with that name; null when absent, so
         * get(...).decimal() calls need the name to have been added.
         */
        public Setting get(String name) {
            for (Setting setting : settings) {
                if (setting.name.equals(name)) {
                    return setting;
                }
            }
            return null;
        }

        /**
         * Each builder appends one setting and returns this for chaining, so the settings list
         * keeps call order.
         */
        Mod toggle(String name, boolean on) {
            add(name, Kind.TOGGLE).toggle = on;
            return this;
        }

        Mod number(String name, double value, double min, double max, double step) {
            Setting setting = add(name, Kind.NUMBER);
            setting.number = value;
            setting.min = min;
            setting.max = max;
            setting.step = step;
            return this;
        }

        Mod choice(String name, String... choices) {
            Setting setting = add(name, Kind.CHOICE);
            setting.choices = choices;
            // The first choice is the default, so at least one choice must be passed.
            setting.text = choices[0];
            return this;
        }

        Mod key(String key) {
            // A key setting is always named "key"; its text is a key name as PrisafenLegacyKeys
            // reads it, such as "LCONTROL".
            add("key", Kind.KEY).text = key;
            return this;
        }

        Mod color(String name, String hex) {
            add(name, Kind.COLOR).text = hex;
            return this;
        }

        /** A HUD module's place, as fractions of the screen, and its size. */
        Mod place(double x, double y) {
            // Adds x and y from 0 to 1 in 0.01 steps, plus scale from 0.5 to 3 in 0.25 steps
            // starting at 1.
            return number("x", x, 0, 1, 0.01).number("y", y, 0, 1, 0.01).number("scale", 1, 0.5, 3, 0.25);
        }

        private Setting add(String name, Kind kind) {
            Setting setting = new Setting(name, kind);
            settings.add(setting);
            return setting;
        }
    }

    /**
     * Must stay above the Mod fields: static initialisers run in textual order, and the Mod
     * constructor adds to ALL, so a later declaration would leave it null there.
     */
    public static final List<Mod> ALL = new ArrayList<>();

    public static final Mod FPS = new Mod("FPS", true).place(0.01, 0.01);
    public static final Mod COORDINATES = new Mod("Coordinates", true).place(0.01, 0.06);
    public static final Mod KEYSTROKES = new Mod("Keystrokes", true).place(0.01, 0.2);
    public static final Mod ARMOR = new Mod("Armor", true).place(0.9, 0.6);
    public static final Mod EFFECTS = new Mod("Effects", true).place(0.8, 0.01);
    public static final Mod POTIONS = new Mod("Potions", false).place(0.01, 0.5);
    public static final Mod ITEMS = new Mod("Items", false).place(0.01, 0.55);
    public static final Mod PING = new Mod("Ping", false).place(0.01, 0.11);
    public static final Mod SERVER = new Mod("Server", false).place(0.01, 0.16);
    public static final Mod REACH = new Mod("Reach", false).place(0.01, 0.45);
    public static final Mod HEALTH = new Mod("Health", false).place(0.01, 0.6);
    public static final Mod TARGET = new Mod("Target", false).place(0.45, 0.3);
    public static final Mod FULLBRIGHT = new Mod("Fullbright", false);
    public static final Mod SCOREBOARD = new Mod("Scoreboard", false);
    public static final Mod HITBOXES = new Mod("Hitboxes", false).number("width", 2, 1, 5, 0.5)
            .color("players", "FFFFFF").color("mobs", "FF5555");
    public static final Mod OUTLINE = new Mod("Outline", false).color("color", "55FFFF")
            .number("width", 2, 1, 5, 0.5);
    public static final Mod CROSSHAIR = new Mod("Crosshair", false).number("size", 5, 1, 15, 1)
            .number("gap", 2, 0, 10, 1).number("thickness", 1, 1, 4, 1).color("color", "FFFFFF")
            .color("target color", "FF5555").toggle("dynamic", true).toggle("third person", false);
    /**
     * The time is the value PrisafenTime returns in place of the real time, moved in steps of 1000
     * across 0 to 23000.
     */
    public static final Mod TIME = new Mod("Time", false).number("time", 6000, 0, 23000, 1000);
    public static final Mod CHAT = new Mod("Chat", true).toggle("slide", true);
    public static final Mod HAND = new Mod("Hand", false).toggle("hide", false).number("x", 0, -1, 1, 0.05)
            .number("y", 0, -1, 1, 0.05).number("z", 0, -1, 1, 0.05).number("tilt", 0, -90, 90, 5)
            .number("swords and bows", 1, 0.25, 2, 0.05).number("tools", 1, 0.25, 2, 0.05)
            .number("blocks", 1, 0.25, 2, 0.05).number("food and potions", 1, 0.25, 2, 0.05)
            .number("other", 1, 0.25, 2, 0.05);
    public static final Mod CAMERA = new Mod("Camera", false).number("distance", 4, 1, 12, 0.5);
    public static final Mod STRETCH = new Mod("Stretch", false).number("ratio", 1.33, 0.5, 3, 0.01);
    public static final Mod TOGGLE_SPRINT = new Mod("Toggle sprint", false).key("LCONTROL");
    public static final Mod TOGGLE_SNEAK = new Mod("Toggle sneak", false).key("LSHIFT");
    public static final Mod SMOOTH_CAMERA = new Mod("Smooth camera", false).key("C");
    public static final Mod FREELOOK = new Mod("Freelook", true).key("LMENU");
    public static final Mod FIGHT_CAMERA = new Mod("Fight camera", false);
    public static final Mod HIT_SOUND = new Mod("Hit sound", false)
            .choice("sound", "Pling", "Bell", "Orb", "Arrow hit", "Anvil", "Click");
    public static final Mod WAYPOINTS = new Mod("Waypoints", true).key("B");
    public static final Mod MAP = new Mod("Map", true).key("M");
    public static final Mod MUSIC = new Mod("Music", true).toggle("hud", true).toggle("world", true);
    /**
     * Strength is the factor PrisafenLegacyPost multiplies into the overlay alpha, kept between
     * 0.1 and 0.9.
     */
    public static final Mod MOTION_BLUR = new Mod("Motion blur", false).number("strength", 0.5, 0.1, 0.9, 0.1);

    private PrisafenMods() {
    }
}
