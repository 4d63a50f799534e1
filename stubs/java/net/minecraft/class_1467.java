/* Stand-in for the game's ScoreboardObjective (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1467 {
    public final String name;

    public class_1467(String name) { this.name = name; }
}
