/* Stand-in for the game's StatusEffectInstance. */
package net.minecraft;

public class class_861 {
    final int id, duration, amplifier;

    public class_861(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_2450() { return id; }
    public int method_2453() { return duration; }
    public int method_2455() { return amplifier; }
    /**
     * A plain name, not the game's translation key.
     */
    public String method_2456() { return class_860.field_3164[id].name; }
}
